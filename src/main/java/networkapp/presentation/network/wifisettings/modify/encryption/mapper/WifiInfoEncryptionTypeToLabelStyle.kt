/*
 * Gives the advised choice its label colours, tinting the background with colorOnOk and the text
 * with colorOk, and returns null for any type that differs from the advised one.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

class WifiInfoEncryptionTypeToLabelStyle() :
    (WifiEncryption.Type, WifiEncryption.Type) -> PickerChoiceUi.LabelStyle? {

    override fun invoke(type: WifiEncryption.Type, advisedType: WifiEncryption.Type): PickerChoiceUi.LabelStyle? {
        return R.attr.colorOnOk.takeIf { type == advisedType }?.let {
            PickerChoiceUi.LabelStyle(
                textColor = R.attr.colorOk,
                backgroundTint = it,
            )
        }
    }
}
