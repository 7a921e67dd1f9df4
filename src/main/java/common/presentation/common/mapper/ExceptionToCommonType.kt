/*
 * Converts any Throwable into one CommonExceptionType value, so presentation code can branch on a
 * fixed set of kinds instead of on exception classes. The when is checked top to bottom and the
 * first matching `is` test wins, so the result depends only on the runtime type of the exception;
 * its message and cause are never read. Domain error types are tested first, then the java.net and
 * javax.net.ssl transport failures, and anything else falls through to UNKNOWN.
 */
package common.presentation.common.mapper

import common.domain.error.model.AlreadyAuthorizedException
import common.domain.error.model.AppsAuthorizationDeniedException
import common.domain.error.model.AppsAuthorizationTimeoutException
import common.domain.error.model.AppsDeniedException
import common.domain.error.model.AuthRequiredException
import common.domain.error.model.BadLoginException
import common.domain.error.model.BadXkcdException
import common.domain.error.model.BusyException
import common.domain.error.model.ConnectionRefusedException
import common.domain.error.model.DeniedFromExternalIpException
import common.domain.error.model.DiskFullException
import common.domain.error.model.ExistsException
import common.domain.error.model.InDictionnaryException
import common.domain.error.model.InUseException
import common.domain.error.model.InsufficientRightsException
import common.domain.error.model.InternalErrorException
import common.domain.error.model.InvalidApiVersionException
import common.domain.error.model.InvalidAppTokenException
import common.domain.error.model.InvalidConnectionRequestException
import common.domain.error.model.InvalidPortException
import common.domain.error.model.InvalidRequestException
import common.domain.error.model.NeedUpdateException
import common.domain.error.model.NetworkDownException
import common.domain.error.model.NewAppsDeniedException
import common.domain.error.model.NoEntityException
import common.domain.error.model.NoEvlevelException
import common.domain.error.model.NoInternetException
import common.domain.error.model.NotEnoughDifferentCharsException
import common.domain.error.model.PasswordResetDeniedException
import common.domain.error.model.PasswordResetTimeoutException
import common.domain.error.model.PendingTokenException
import common.domain.error.model.RateLimitedException
import common.domain.error.model.ServiceDownException
import common.domain.error.model.TooShortException
import common.domain.error.model.WifiStateChangeException
import common.presentation.common.model.CommonExceptionType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * Declared as a singleton function object, so callers can pass it wherever a (Throwable) ->
 * CommonExceptionType is expected or call it directly.
 */
object ExceptionToCommonType : (Throwable) -> CommonExceptionType {
    /**
     * Because `is` also matches subclasses, an exception takes the first branch whose class it
     * extends; if one listed domain type extends another, swapping their branches changes which
     * value it gets.
     */
    override fun invoke(exception: Throwable): CommonExceptionType = when {
        // Each branch from here to the busy case pairs one domain exception class with one enum
        // value; a new domain exception needs its own branch or it reports UNKNOWN.
        exception is BadLoginException -> CommonExceptionType.BAD_LOGIN
        exception is TooShortException -> CommonExceptionType.TOO_SHORT
        exception is InDictionnaryException -> CommonExceptionType.IN_DICTIONNARY
        exception is BadXkcdException -> CommonExceptionType.BAD_XKCD
        exception is NotEnoughDifferentCharsException -> CommonExceptionType.NOT_ENOUGH_DIFFERENT_CHARS
        exception is AuthRequiredException -> CommonExceptionType.AUTH_REQUIRED
        exception is InvalidAppTokenException -> CommonExceptionType.APP_INVALID_TOKEN
        exception is PendingTokenException -> CommonExceptionType.PENDING_TOKEN
        exception is InsufficientRightsException -> CommonExceptionType.INSUFFICIENT_RIGHTS
        exception is DeniedFromExternalIpException -> CommonExceptionType.DENIED_FROM_EXTERNAL_IP
        exception is InvalidRequestException -> CommonExceptionType.INVALID_REQUEST
        exception is RateLimitedException -> CommonExceptionType.RATE_LIMITED
        exception is NewAppsDeniedException -> CommonExceptionType.NEW_APPS_DENIED
        // NewAppsDeniedException is tested before AppsDeniedException, so if it extends that class
        // it still maps to NEW_APPS_DENIED.
        exception is AppsDeniedException -> CommonExceptionType.APPS_DENIED
        exception is AppsAuthorizationDeniedException -> CommonExceptionType.APP_AUTHORIZATION_DENIED
        exception is AppsAuthorizationTimeoutException -> CommonExceptionType.APP_AUTHORIZATION_TIMEOUT
        exception is PasswordResetDeniedException -> CommonExceptionType.PASSWORD_RESET_DENIED
        exception is PasswordResetTimeoutException -> CommonExceptionType.PASSWORD_RESET_TIMEOUT
        exception is InternalErrorException -> CommonExceptionType.INTERNAL_ERROR
        exception is ServiceDownException -> CommonExceptionType.SERVICE_DOWN
        exception is DiskFullException -> CommonExceptionType.DISK_FULL
        exception is InvalidConnectionRequestException -> CommonExceptionType.INVAL
        exception is NoEntityException -> CommonExceptionType.NO_ENT
        exception is NetworkDownException -> CommonExceptionType.NET_DOWN
        exception is InvalidPortException -> CommonExceptionType.INVALID_PORT
        exception is InvalidApiVersionException -> CommonExceptionType.INVALID_API_VERSION
        exception is ConnectionRefusedException -> CommonExceptionType.CONNECTION_REFUSED
        exception is NoEvlevelException -> CommonExceptionType.NO_EVLEVEL
        exception is AlreadyAuthorizedException -> CommonExceptionType.ALREADY_AUTHORIZED
        exception is WifiStateChangeException -> CommonExceptionType.WIFI_STATE
        exception is NeedUpdateException -> CommonExceptionType.NEED_UPDATE
        exception is BusyException -> CommonExceptionType.IS_BUSY
        // A refused socket connection, an unresolvable host name and TLS failures all collapse
        // into CONNECTION_FAILED; since the four tests share one result, their order among
        // themselves does not matter.
        exception is ConnectException ||
        exception is UnknownHostException ||
        exception is SSLHandshakeException ||
        exception is SSLException -> CommonExceptionType.CONNECTION_FAILED

        // A socket timeout stays separate as CONNECTION_TIMEOUT; SocketTimeoutException does not
        // extend ConnectException, so the branch above never catches it.
        exception is SocketTimeoutException -> CommonExceptionType.CONNECTION_TIMEOUT
        exception is ExistsException -> CommonExceptionType.EXISTS
        exception is InUseException -> CommonExceptionType.IN_USE
        // Last specific check; any other Throwable, such as a plain IOException or
        // RuntimeException, falls to UNKNOWN.
        exception is NoInternetException -> CommonExceptionType.NO_INTERNET
        else -> CommonExceptionType.UNKNOWN
    }
}
