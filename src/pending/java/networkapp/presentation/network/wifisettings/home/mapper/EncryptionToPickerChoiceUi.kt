/*
 * Turns one WifiEncryption into a picker choice. The label comes from the type, and the section
 * comes from the robustness ordinal. WPA2_AES alone gets an advised highlight and a colored label.
 * The security picker maps each encryption through this class, and it builds its sections from
 * EncryptionChoiceSection entries, so sectionIndex is a position among those entries.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

internal class EncryptionToPickerChoiceUi(
    private val context: Context
) : (WifiEncryption) -> PickerChoiceUi {

    override operator fun invoke(encryption: WifiEncryption): PickerChoiceUi {
        return PickerChoiceUi(
            label = context.getString(
                when (encryption.type) {
                    WifiEncryption.Type.WEP -> R.string.encryption_type_wep
                    WifiEncryption.Type.WPA_AES_TKIP -> R.string.encryption_type_wpa_aes_tkip
                    WifiEncryption.Type.WPA_TKIP -> R.string.encryption_type_wpa_tkip
                    WifiEncryption.Type.WPA_AES -> R.string.encryption_type_wpa_aes
                    WifiEncryption.Type.WPA12_AES_CCMP -> R.string.encryption_type_wpa12_aes_ccmp
                    WifiEncryption.Type.WPA2_AES_TKIP -> R.string.encryption_type_wpa2_aes_tkip
                    WifiEncryption.Type.WPA2_TKIP -> R.string.encryption_type_wpa2_tkip
                    WifiEncryption.Type.WPA2_AES -> R.string.encryption_type_wpa2_aes
                    WifiEncryption.Type.WPA23_AES -> R.string.encryption_type_wpa23_aes
                    WifiEncryption.Type.WPA3_AES -> R.string.encryption_type_wpa3_aes
                    // The when is exhaustive over the types, so adding a type to
                    // WifiEncryption.Type makes this fail to compile until the type has a label.
                    WifiEncryption.Type.Unknown -> R.string.encryption_type_unknown
                }
            ),
            // First robustness level is experimental, second recommended, any other deprecated
            sectionIndex = encryption.robustness.ordinal.let {
                // The mapping uses declaration order, not names. Ordinal 0 goes to EXPERIMENTAL, 1
                // to RECOMMENDED, and 2 or more to DEPRECATED, so reordering the robustness enum
                // moves choices between sections.
                when (it) {
                    0 -> EncryptionChoiceSection.EXPERIMENTAL.ordinal
                    1 -> EncryptionChoiceSection.RECOMMENDED.ordinal
                    else -> EncryptionChoiceSection.DEPRECATED.ordinal
                }
            },
            descriptionHighlight = if (encryption.type == WifiEncryption.Type.WPA2_AES) {
                // The highlight text and the label style test the same type separately, so both
                // checks must change together.
                context.getString(R.string.encryption_advised)
            } else {
                null
            },
            labelStyle = if (encryption.type == WifiEncryption.Type.WPA2_AES) {
                // These colors are resolved to ints here through ContextCompat, using the context
                // held by this mapper.
                PickerChoiceUi.LabelStyle(
                    textColor = ContextCompat.getColor(context, R.color.white),
                    highlightColor = ContextCompat.getColor(context, R.color.green)
                )
            } else {
                null
            },
            reference = encryption
        )
    }
}
