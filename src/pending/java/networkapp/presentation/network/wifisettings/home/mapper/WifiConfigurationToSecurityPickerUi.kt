/*
 * Builds the security picker from the current encryption and the available ones. Each option goes
 * through EncryptionToPickerChoiceUi. The sections are the EncryptionChoiceSection entries, and an
 * error notice appears when the current encryption is unsafe.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

internal class WifiConfigurationToSecurityPickerUi(
    private val context: Context
) :
    (WifiEncryption, List<WifiEncryption>) -> PickerUi {
    override operator fun invoke(
        currentWifi: WifiEncryption,
        encryptionList: List<WifiEncryption>
    ): PickerUi {
        // currentChoice uses indexOf and equality, so it is -1 when currentWifi is not in
        // encryptionList.
        return PickerUi(
            title = context.getString(R.string.wifi_settings_page_security_label),
            description = context.getString(R.string.wifi_settings_page_security_picker_message),
            notice = if (currentWifi.robustness == WifiEncryption.Status.UNSAFE) {
                // The notice shows only for the UNSAFE robustness; every other status gives none.
                PickerUi.Notice(
                    text = context.getString(R.string.wifi_settings_page_security_picker_warning),
                    type = PickerUi.Notice.Type.ERROR
                )
            } else {
                null
            },
            choices = encryptionList.map(EncryptionToPickerChoiceUi(context)),
            currentChoice = encryptionList.indexOf(currentWifi),
            choicesSections = EncryptionChoiceSection.entries.map {
                // Sections follow entries order, which matches the ordinals that
                // EncryptionToPickerChoiceUi stores in sectionIndex.
                PickerUi.Section(
                    title = context.getString(it.title)
                )
            }
        )
    }
}
