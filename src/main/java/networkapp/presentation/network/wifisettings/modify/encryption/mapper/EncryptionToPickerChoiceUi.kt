/*
 * Turns one encryption into a picker choice, titled by its type's text and carrying the encryption
 * itself as value.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.mapper

import networkapp.presentation.network.wifisettings.home.mapper.EncryptionChoiceSection
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionTypeToText
import networkapp.presentation.network.common.model.WifiEncryption

internal class EncryptionToPickerChoiceUi : (WifiEncryption, WifiEncryption) -> PickerChoiceUi<out WifiEncryption> {

    override fun invoke(encryption: WifiEncryption, advisedEncryption: WifiEncryption): PickerChoiceUi<WifiEncryption> {
        val type = encryption.type
        return PickerChoiceUi(
            title = ParametricStringUi.create(WifiInfoEncryptionTypeToText(type)),
            value = encryption,
            // First robustness level is experimental, second recommended, any other deprecated
            sectionIndex = encryption.robustness.let {
                // The result is an EncryptionChoiceSection ordinal, which matches its position in
                // the sections list WifiConfigurationToSecurityPickerUi builds from entries; e.g.
                // robustness ordinal 1 lands in the RECOMMENDED section.
                when (it.ordinal) {
                    0 -> EncryptionChoiceSection.EXPERIMENTAL
                    1 -> EncryptionChoiceSection.RECOMMENDED
                    else -> EncryptionChoiceSection.DEPRECATED
                }
            }.ordinal,
            label = (R.string.encryption_advised.takeIf { type == advisedEncryption.type })?.let {
                ParametricStringUi.create(it)
            },
            labelStyle = WifiInfoEncryptionTypeToLabelStyle()(type, advisedEncryption.type),
        )
    }
}
