/*
 * Builds the warning notice for the security picker from the currently applied encryption: an
 * error-type notice when its robustness is UNSAFE, and no notice otherwise.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi.Notice
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

internal class EncryptionToNoticeMapper : (WifiEncryption) -> Notice? {

    override fun invoke(encryption: WifiEncryption): Notice? {
        // Every other status yields null, which leaves the picker without a notice.
        return when (encryption.robustness) {
            WifiEncryption.Status.UNSAFE -> Notice(
                message = ParametricStringUi.create(R.string.wifi_settings_page_security_picker_warning),
                type = Notice.Type.ERROR,
            )
            else -> null
        }
    }
}
