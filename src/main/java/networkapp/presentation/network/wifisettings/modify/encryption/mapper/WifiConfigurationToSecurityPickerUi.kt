/*
 * Assembles the security picker from EncryptionSettings, with a notice driven by the current
 * encryption, one choice per entry of all in list order, and one section per
 * EncryptionChoiceSection, in entries order.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.mapper

import networkapp.presentation.network.wifisettings.home.mapper.EncryptionChoiceSection
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.encryption.model.EncryptionSettings

class WifiConfigurationToSecurityPickerUi : (EncryptionSettings, Set<Int>?) -> PickerUi<WifiEncryption> {

    private val choiceMapper = EncryptionToPickerChoiceUi()
    private val noticeMapper = EncryptionToNoticeMapper()

    /**
     * Selection takes whichever element indexes yields first when it is non-null and non-empty;
     * otherwise it is the position of current in all, e.g. all [A, B, C] with current B selects 1.
     */
    override fun invoke(encryptionSettings: EncryptionSettings, indexes: Set<Int>?): PickerUi<WifiEncryption> {
        return PickerUi(
            title = ParametricStringUi.create(R.string.wifi_settings_page_security_label),
            message = ParametricStringUi.create(R.string.wifi_settings_page_security_picker_message),
            notice = encryptionSettings.current.let { encryption -> noticeMapper(encryption) },
            choices = encryptionSettings.all.let {
                // Sized to all and filled in order, so choice positions match indexes into all.
                ArrayList<PickerChoiceUi<WifiEncryption>>(it.size).apply {
                    it.forEach { encryption ->
                        add(choiceMapper(encryption, encryptionSettings.advisedEncryption))
                    }
                }
            },
            selectedIndexes = setOf(indexes?.firstOrNull() ?: encryptionSettings.all.indexOf(encryptionSettings.current)),
            sections = EncryptionChoiceSection.entries.map { section ->
                PickerUi.Section(
                    ParametricStringUi.create(section.title),
                    null,
                )
            },
        )
    }
}
