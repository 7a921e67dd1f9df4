/*
 * Maps a password check status to the item shown on the guest access edit screen. The message
 * resource is the same for every status; only the icon and the color change with the status.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class WifiGuestAccessPasswordToStatusUi(private val context: Context) : (PasswordCheckStatus) -> PasswordCheckUi.Item {
    override fun invoke(status: PasswordCheckStatus): PasswordCheckUi.Item = PasswordCheckUi.Item(
        message = R.string.wifi_sharing_guest_access_edit_password_status,
        icon = when (status) {
            // Both when expressions have no else branch, so a new PasswordCheckStatus value will
            // not compile until it has an icon and a color.
            PasswordCheckStatus.VALID -> R.drawable.ic_correct
            PasswordCheckStatus.FAILED, PasswordCheckStatus.INFO -> R.drawable.ic_wrong
        },
        color = when (status) {
            // Colors are read from theme attributes through the context, so they follow whatever
            // theme that context carries.
            PasswordCheckStatus.VALID -> resolveColor(context, R.attr.colorOk)
            PasswordCheckStatus.FAILED -> resolveColor(context, R.attr.colorError)
            // INFO shares the wrong icon with FAILED but uses the neutral color, not the error
            // color.
            PasswordCheckStatus.INFO -> resolveColor(context, R.attr.colorOnBackground)
        }
    )
}
