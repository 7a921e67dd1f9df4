/*
 * Maps an encryption to its picker section by the ordinal of its robustness status, the same rule
 * EncryptionToPickerChoiceUi applies when it sets sectionIndex.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.mapper

import networkapp.presentation.network.wifisettings.home.mapper.EncryptionChoiceSection
import networkapp.presentation.network.common.model.WifiEncryption

internal class EncryptionTypeToSection : (WifiEncryption) -> EncryptionChoiceSection {

    override fun invoke(encryptionType: WifiEncryption): EncryptionChoiceSection {
        // First robustness level is experimental, second recommended, any other deprecated
        return encryptionType.robustness.let {
            // Ordinals follow the status enum's declaration order, so reordering that enum moves
            // encryptions between sections.
            when (it.ordinal) {
                0 -> EncryptionChoiceSection.EXPERIMENTAL
                1 -> EncryptionChoiceSection.RECOMMENDED
                else -> EncryptionChoiceSection.DEPRECATED
            }
        }
    }
}
