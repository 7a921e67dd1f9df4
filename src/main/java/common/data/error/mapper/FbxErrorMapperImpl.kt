/*
 * Translates exceptions raised by the fbxosapi client into this app's domain exception types, so
 * callers can catch specific domain types instead of inspecting error codes. The single invoke
 * method checks the incoming exception's type first. An ApiException is then switched on its
 * errorCode to build a matching domain exception, usually with a fixed English message. A
 * host-resolution failure is treated as a lost network. Any other exception, or an API code with
 * no branch here, produces null rather than a replacement exception.
 */
package common.data.error.mapper

import common.domain.error.model.AccessDeniedException
import common.domain.error.model.AlreadyAuthorizedException
import common.domain.error.model.AlreadyRunningException
import common.domain.error.model.AppsAuthorizationDeniedException
import common.domain.error.model.AppsAuthorizationTimeoutException
import common.domain.error.model.AppsDeniedException
import common.domain.error.model.AuthRequiredException
import common.domain.error.model.AuthenticationException
import common.domain.error.model.BadAppException
import common.domain.error.model.BadArgumentException
import common.domain.error.model.BadFormatException
import common.domain.error.model.BadIpException
import common.domain.error.model.BadLoginException
import common.domain.error.model.BadParams2Exception
import common.domain.error.model.BadParamsException
import common.domain.error.model.BadServiceException
import common.domain.error.model.BadXkcdException
import common.domain.error.model.BusyException
import common.domain.error.model.ConnectionRefusedException
import common.domain.error.model.DeniedFromExternalIpException
import common.domain.error.model.DestinationConflictException
import common.domain.error.model.DiskFullException
import common.domain.error.model.ExistsException
import common.domain.error.model.InDictionnaryException
import common.domain.error.model.InUseException
import common.domain.error.model.InsecurePasswordException
import common.domain.error.model.InsufficientRightsException
import common.domain.error.model.InternalErrorException
import common.domain.error.model.InvalidApiVersionException
import common.domain.error.model.InvalidAppTokenException
import common.domain.error.model.InvalidConnectionRequestException
import common.domain.error.model.InvalidIdException
import common.domain.error.model.InvalidNextHopException
import common.domain.error.model.InvalidPortException
import common.domain.error.model.InvalidProviderException
import common.domain.error.model.InvalidRequestException
import common.domain.error.model.NetworkDownException
import common.domain.error.model.NewAppsDeniedException
import common.domain.error.model.NoDeviceFoundException
import common.domain.error.model.NoEntityException
import common.domain.error.model.NoEvlevelException
import common.domain.error.model.NotEnoughDifferentCharsException
import common.domain.error.model.NotSubscribedException
import common.domain.error.model.PasswordResetDeniedException
import common.domain.error.model.PasswordResetTimeoutException
import common.domain.error.model.PathNotFoundException
import common.domain.error.model.PendingTokenException
import common.domain.error.model.RateLimitedException
import common.domain.error.model.ServiceDownException
import common.domain.error.model.TooShortException

import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper

import java.net.UnknownHostException

/**
 * Keeps no state, so one instance can be shared and called repeatedly. It plugs into the library
 * through the FbxErrorMapper interface, whose invoke signature it implements.
 */
internal class FbxErrorMapperImpl : FbxErrorMapper {

    /**
     * Returns a new domain exception, never the input itself. It returns null when no mapping
     * applies, so a caller must handle null as "not translated" and decide whether to keep the
     * original exception.
     */
    override fun invoke(exception: Exception): Exception? {
        return when {
            // The ApiException check must come first because the nested when reads errorCode,
            // which exists only on that type. Smart casting after the is-check lets
            // exception.errorCode and exception.message be used without an explicit cast. Any
            // ErrorCode value not named in this inner when reaches its else branch and yields
            // null, the same result as an unrelated exception type.
            exception is ApiException -> when (exception.errorCode) {
                // Password-rule rejections each get their own type, so a password form can tell
                // the user which rule failed. For example, ErrorCode.too_short becomes
                // TooShortException carrying "Password too short".
                ErrorCode.bad_login -> BadLoginException("Invalid password")
                ErrorCode.too_short -> TooShortException("Password too short")
                ErrorCode.in_dictionnary -> InDictionnaryException("Password too simple")
                ErrorCode.bad_xkcd -> BadXkcdException("Password too XKCD :p")
                ErrorCode.not_enough_different_chars -> NotEnoughDifferentCharsException("Password characters are too similar")

                // Session, app-token and authorization-flow failures. Pending, denied and timeout
                // outcomes of app association are kept as separate types so a caller can
                // distinguish waiting for the user from a refusal.
                ErrorCode.auth_required -> AuthRequiredException("Need Authentification")
                ErrorCode.invalid_token -> InvalidAppTokenException("Invalid session token, or no session token sent")
                ErrorCode.pending_token -> PendingTokenException("The app token you are trying to use has not been validated by user yet")
                ErrorCode.insufficient_rights -> InsufficientRightsException("Your app permissions does not allow accessing this API")
                ErrorCode.denied_from_external_ip -> DeniedFromExternalIpException("You are trying to get an app_token from a remote IP")
                ErrorCode.invalid_request -> InvalidRequestException("Your request is invalid")
                ErrorCode.ratelimited -> RateLimitedException("Too many auth error have been made from your IP")
                ErrorCode.new_apps_denied -> NewAppsDeniedException("New application token request has been disabled")
                ErrorCode.apps_denied -> AppsDeniedException("API access from apps has been disabled")
                ErrorCode.apps_authorization_denied -> AppsAuthorizationDeniedException("User has denied app association")
                ErrorCode.apps_authorization_timeout -> AppsAuthorizationTimeoutException("App association timeout")
                ErrorCode.password_reset_denied -> PasswordResetDeniedException("User has denied password reset")
                ErrorCode.password_reset_timeout -> PasswordResetTimeoutException("User approbation timeout")

                // This is the only branch here that forwards the API exception's own message
                // instead of a fixed text. The !! means the ApiException must carry a non-null
                // message for this code.
                ErrorCode.internal_error -> InternalErrorException(exception.message!!)
                ErrorCode.service_down -> ServiceDownException("Service not available")
                ErrorCode.disk_full -> DiskFullException("No empty space left on hard drive")
                ErrorCode.inval -> InvalidConnectionRequestException("Invalid connection request")
                ErrorCode.nodev -> NoDeviceFoundException("No device found with this name")
                ErrorCode.noent -> NoEntityException("No entity found with this name")
                // Built without a message, and it is the same type produced for
                // UnknownHostException below. A caller therefore sees one type for both a reported
                // network outage and a failed host lookup.
                ErrorCode.netdown -> NetworkDownException()
                ErrorCode.busy -> BusyException("Device is busy")
                ErrorCode.invalid_port -> InvalidPortException("Invalid port")
                ErrorCode.insecure_password -> InsecurePasswordException("The password is too weak to enable remote access")
                ErrorCode.invalid_provider -> InvalidProviderException("Invalid ddns provider name")
                ErrorCode.invalid_next_hop -> InvalidNextHopException("Invalid next hop address (should be a link local address)")
                ErrorCode.invalid_api_version -> InvalidApiVersionException("Invalid api version")
                ErrorCode.invalid_id -> InvalidIdException("Invalid object id")
                ErrorCode.path_not_found -> PathNotFoundException("File or folder not found")
                ErrorCode.access_denied -> AccessDeniedException("Write permission denied in the destination folder")
                ErrorCode.destination_conflict -> DestinationConflictException("A file with same name already exists")
                // Two separate codes collapse into one ExistsException with no message. The
                // suppression is there because one of these constants is marked deprecated, and
                // referencing it would otherwise raise a warning.
                @Suppress("DEPRECATION") ErrorCode.exists, ErrorCode.exist -> ExistsException()
                ErrorCode.inuse -> InUseException("The resource is already in use")
                ErrorCode.connection_refused -> ConnectionRefusedException("Connection refused")
                ErrorCode.no_evlevel -> NoEvlevelException("No Evlevel found")

                // These codes map one-to-one to types whose messages are short generic labels.
                // Each ERR_ constant gets its own exception class even where the texts are alike,
                // such as ERR_002 and ERR_003.
                ErrorCode.already_authorized -> AlreadyAuthorizedException("The FbxConfiguration provided already has an application token")
                ErrorCode.ERR_001 -> BadArgumentException("Bad arguments")
                ErrorCode.ERR_002 -> BadParamsException("Bad parameters")
                ErrorCode.ERR_003 -> BadParams2Exception("Bad parameters 2")
                ErrorCode.ERR_004 -> BadFormatException("Bad format parameters")
                ErrorCode.ERR_005 -> BadServiceException("Bad service")
                ErrorCode.ERR_009 -> BadAppException("Bad app")
                ErrorCode.ERR_010 -> BadIpException("Bad ip")
                ErrorCode.ERR_030 -> AuthenticationException("Error oauth")
                ErrorCode.ERR_031 -> NotSubscribedException("Not subscribed")

                // This is the last API code handled. Codes past this point fall through to the
                // inner else and give null.
                ErrorCode.already_running -> AlreadyRunningException("Repeater service already running")

                else -> null
            }
            // A failed DNS lookup of the box host is reported as the same NetworkDownException as
            // the netdown API code. Other IO or socket exceptions are not matched and fall to the
            // outer else, which returns null.
            exception is UnknownHostException -> NetworkDownException()

            else -> null
        }
    }
}
