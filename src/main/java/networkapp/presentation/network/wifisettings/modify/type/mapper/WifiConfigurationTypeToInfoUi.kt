/*
 * Supplies the optional info text and label style for one configuration-type choice, for use by
 * WifiConfigurationTypeToPickerChoiceUi. The power-saving flag is fixed at construction, so one
 * instance serves every entry of a picker.
 */
package networkapp.presentation.network.wifisettings.modify.type.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationTypeToInfoUi(val powerSavingCapable: Boolean) :
    (WifiConfigurationType) -> Pair<ParametricStringUi?, PickerChoiceUi.LabelStyle?> {
    /**
     * Returns a description and its label style. Only SEPARATED gets one, in warning colours, with
     * wording that depends on power-saving capability.
     */
    override fun invoke(type: WifiConfigurationType): Pair<ParametricStringUi?, PickerChoiceUi.LabelStyle?> {
        return when (type) {
            WifiConfigurationType.SEPARATED -> {
                val string = if (powerSavingCapable)
                    R.string.wifi_settings_configuration_type_split_info_eco
                else
                    R.string.wifi_settings_configuration_type_split_info_no_eco
                // The colours are theme attribute references (R.attr), not colour resources. They
                // pair a warning background tint with its matching text colour.
                ParametricStringUi(StringResource(string), emptyList(), false) to PickerChoiceUi.LabelStyle(
                    textColor = R.attr.colorOnWarningBackground,
                    backgroundTint = R.attr.colorWarningBackground
                )
            }
            // Both nulls pass straight through as the choice's info and infoStyle, so UNIFIED
            // carries no description.
            WifiConfigurationType.UNIFIED -> null to null
        }
    }
}
