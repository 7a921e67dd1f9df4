/*
 * Turns one password check result into a displayable row made of a message string resource, an
 * icon and a theme color. The message depends on the item's kind and failure type, while the icon
 * and color depend only on its status. For example, a Failed item of type LENGTH with status VALID
 * shows the length message with the correct icon in the ok color.
 */
package common.presentation.pairing.password.prompt.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordCheckUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

internal class PasswordCheckItemToUi(private val context: Context) :
    (PasswordCheckResultItem) -> PasswordCheckUi.Item {

    override fun invoke(item: PasswordCheckResultItem): PasswordCheckUi.Item =
        PasswordCheckUi.Item(
            message = getMessageId(item),
            icon = getStatusDrawable(item.status),
            color = when (item.status) {
                // Colors come from theme attributes resolved through the held context, not from
                // fixed color resources.
                PasswordCheckStatus.VALID -> context.resolveColor(R.attr.colorOk)
                PasswordCheckStatus.FAILED -> context.resolveColor(R.attr.colorError)
                PasswordCheckStatus.INFO -> context.resolveColor(R.attr.colorOnBackground)
            }
        )

    /**
     * A Success item always reads as the ok message. A Failed item picks its text by type, so the
     * text names what was checked while the status decides whether it is shown as passed.
     */
    @StringRes
    private fun getMessageId(item: PasswordCheckResultItem): Int = when (item) {
        is PasswordCheckResultItem.Success -> R.string.password_login_ok
        is PasswordCheckResultItem.Failed -> when (item.type) {
            PasswordCheckResultItem.Type.LENGTH -> R.string.password_error_length
            // COMPLEXITY is given the common-name message.
            PasswordCheckResultItem.Type.COMPLEXITY -> R.string.password_error_common_name
            PasswordCheckResultItem.Type.DIVERSITY -> R.string.password_error_char_diversity
            PasswordCheckResultItem.Type.XKCD -> R.string.password_error_xkcd
            PasswordCheckResultItem.Type.BAD_LOGIN -> R.string.password_error_login
            PasswordCheckResultItem.Type.INVALID_REQUEST -> R.string.password_error_invalid_request
            PasswordCheckResultItem.Type.TOKEN_EXPIRED -> R.string.password_error_token
            PasswordCheckResultItem.Type.RATE_LIMIT_REACHED -> R.string.password_error_rate_limit
            PasswordCheckResultItem.Type.UNREACHABLE -> R.string.password_error_unreachable
            PasswordCheckResultItem.Type.OTHER -> R.string.password_check_error
            // The remaining (first) type is a successful check
            else -> R.string.password_login_ok
        }
    }

    @DrawableRes
    private fun getStatusDrawable(status: PasswordCheckStatus): Int = when (status) {
        PasswordCheckStatus.VALID -> R.drawable.ic_correct
        // INFO shares the failure icon with FAILED, so on screen the two differ only by color,
        // with INFO using the neutral background color.
        PasswordCheckStatus.FAILED,
        PasswordCheckStatus.INFO,
        -> R.drawable.ic_wrong
    }
}
