/*
 * Maps an exception type to the string resource of its user-facing message, or to null when there
 * is none. Only CommonExceptionType values are matched. Any other ExceptionType, and any
 * CommonExceptionType value without a branch, falls to the else and yields null.
 * CommonExceptionItemToString passes that null on instead of a message, and
 * ConfusingExceptionToLabelsMapper then applies its own fallbacks.
 */
package common.presentation.common.mapper

import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionType
import fr.evlevel.network.R

class CommonExceptionTypeToText : (ExceptionType) -> Int? {
    override fun invoke(type: ExceptionType): Int? {
        // Several branches may share one resource, so this mapping cannot be reversed from the
        // string back to a single type.
        return when (type) {
            // Password checks each get their own message, so the user learns which rule the
            // password failed.
            CommonExceptionType.BAD_LOGIN -> R.string.password_error_login
            CommonExceptionType.TOO_SHORT -> R.string.password_error_length
            CommonExceptionType.IN_DICTIONNARY -> R.string.password_error_common_name_short
            CommonExceptionType.BAD_XKCD -> R.string.password_error_xkcd
            CommonExceptionType.NOT_ENOUGH_DIFFERENT_CHARS -> R.string.password_error_char_diversity
            // Authentication, token and access-rights errors each map to a distinct message.
            CommonExceptionType.AUTH_REQUIRED -> R.string.authentication_required
            CommonExceptionType.APP_INVALID_TOKEN -> R.string.invalid_token
            CommonExceptionType.PENDING_TOKEN -> R.string.pending_token
            CommonExceptionType.INSUFFICIENT_RIGHTS -> R.string.insufficient_rights
            CommonExceptionType.DENIED_FROM_EXTERNAL_IP -> R.string.denied_from_external_ip
            CommonExceptionType.INVALID_REQUEST -> R.string.invalid_request
            CommonExceptionType.RATE_LIMITED -> R.string.ratelimited
            CommonExceptionType.NEW_APPS_DENIED -> R.string.new_apps_denied
            CommonExceptionType.APPS_DENIED -> R.string.apps_denied
            // timeout or user denied
            CommonExceptionType.APP_AUTHORIZATION_DENIED,
            CommonExceptionType.APP_AUTHORIZATION_TIMEOUT,
                -> R.string.apps_authorization_denied
            // password reset denied
            CommonExceptionType.PASSWORD_RESET_DENIED -> R.string.password_reset_authorize_denied
            // password reset timeout
            CommonExceptionType.PASSWORD_RESET_TIMEOUT -> R.string.password_reset_authorize_timeout
            // Errors from this point on describe service, network or storage conditions rather
            // than user input.
            CommonExceptionType.INTERNAL_ERROR -> R.string.internal_error
            CommonExceptionType.SERVICE_DOWN -> R.string.service_down
            CommonExceptionType.DISK_FULL -> R.string.disk_full
            CommonExceptionType.INVAL -> R.string.invalid_connection_request
            CommonExceptionType.NO_ENT -> R.string.no_entity
            CommonExceptionType.NET_DOWN -> R.string.network_down
            CommonExceptionType.INVALID_PORT -> R.string.invalid_port
            CommonExceptionType.INVALID_API_VERSION -> R.string.invalid_api_version
            CommonExceptionType.CONNECTION_REFUSED -> R.string.connection_refused
            // NO_EVLEVEL reuses the message shown for an empty box list.
            CommonExceptionType.NO_EVLEVEL -> R.string.box_list_empty
            CommonExceptionType.ALREADY_AUTHORIZED -> R.string.already_authorized
            CommonExceptionType.WIFI_STATE -> R.string.wifi_state_change
            CommonExceptionType.NEED_UPDATE -> R.string.need_update
            CommonExceptionType.IS_BUSY -> R.string.is_busy
            // ConfusingExceptionToLabelsMapper shows the text for these two connection failures as
            // the snackbar title.
            CommonExceptionType.CONNECTION_FAILED -> R.string.connection_failed
            CommonExceptionType.CONNECTION_TIMEOUT -> R.string.connection_timeout

            // ConfusingExceptionToLabelsMapper shows this text as the action label, not the title.
            CommonExceptionType.NOT_ENOUGH_SPACE -> R.string.not_enough_space

            // Content conflicts: the item already exists or is currently in use.
            CommonExceptionType.EXISTS -> R.string.content_exists
            CommonExceptionType.IN_USE -> R.string.content_in_use

            else -> null
        }

    }
}
