/*
 * Turns a password-reset exception into snack bar labels: a message and an optional second label.
 * The fragment passes it as the error mapper for its loading view.
 */
package common.presentation.pairing.password.authorization.mapper

import android.content.Context
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class PasswordResetErrorToUi(
    private val context: Context
) : SnackBarExceptionToLabelsMapper {

    override fun invoke(error: ExceptionItem): Pair<String, String?> {
        // Denied and timeout get only a message with a null second label; every other type falls
        // back to the generic unknown-error text, with the retry string as its second label.
        return when (error.type) {
            CommonExceptionType.PASSWORD_RESET_DENIED -> {
                context.getString(R.string.password_reset_authorize_denied) to null
            }
            CommonExceptionType.PASSWORD_RESET_TIMEOUT -> {
                context.getString(R.string.password_reset_authorize_timeout) to null
            }
            else -> {
                context.getString(R.string.error_unknown) to
                    context.getString(R.string.error_retry)
            }
        }
    }
}
