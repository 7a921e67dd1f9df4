/*
 * Turns one WifiConfigurationType into a picker choice. The title comes from
 * WifiConfigurationTypeToValue, and the info text and style come from
 * WifiConfigurationTypeToInfoUi. The returned value is the matching ConfigurationTypePickerResult
 * object. Both helper mappers are built once per instance and reused for every entry mapped.
 */
package networkapp.presentation.network.wifisettings.modify.type.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import networkapp.presentation.network.wifisettings.common.mapper.WifiConfigurationTypeToValue
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult

class WifiConfigurationTypeToPickerChoiceUi(powerSavingCapable: Boolean) :
    (WifiConfigurationType) -> PickerChoiceUi<ConfigurationTypePickerResult> {

    /**
     * Its result is wrapped in StringResource, so it serves as a string resource id.
     */
    val typeLabelMapper = WifiConfigurationTypeToValue()
    val infoLabelMapper = WifiConfigurationTypeToInfoUi(powerSavingCapable)

    override fun invoke(type: WifiConfigurationType): PickerChoiceUi<ConfigurationTypePickerResult> {
        val labelResource = typeLabelMapper(type)
        val descriptionResource = infoLabelMapper(type)
        // Repeats the mapping in ConfigurationTypeToResult. Keep the two in step when entries
        // change.
        val result = when (type) {
            WifiConfigurationType.SEPARATED -> ConfigurationTypePickerResult.ConfigurationType.Separated
            WifiConfigurationType.UNIFIED -> ConfigurationTypePickerResult.ConfigurationType.Unified
        }

        // The pair's first element becomes info and its second becomes infoStyle.
        return PickerChoiceUi(
            title = ParametricStringUi(StringResource(labelResource), emptyList(), false),
            value = result,
            info = descriptionResource.first,
            infoStyle = descriptionResource.second
        )
    }
}
