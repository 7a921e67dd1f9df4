package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class WifiGuestAccessPasswordToStatusUi(private val context: Context) : (PasswordCheckStatus) -> PasswordCheckUi.Item {
    /**
     * The text is the same for every status; only icon and color change.
     */
    override fun invoke(status: PasswordCheckStatus): PasswordCheckUi.Item = PasswordCheckUi.Item(
        text = R.string.wifi_sharing_guest_access_edit_password_status,
        icon = when (status) {
            PasswordCheckStatus.Success -> R.drawable.ic_correct
            PasswordCheckStatus.Short, PasswordCheckStatus.Long -> R.drawable.ic_wrong
        },
        color = when (status) {
            PasswordCheckStatus.Success -> resolveColor(context, R.attr.colorOk)
            PasswordCheckStatus.Short -> resolveColor(context, R.attr.colorError)
            // Long shares the wrong icon with Short but uses the neutral color, not the error
            // color.
            PasswordCheckStatus.Long -> resolveColor(context, R.attr.colorOnBackground)
        }
    )
}
