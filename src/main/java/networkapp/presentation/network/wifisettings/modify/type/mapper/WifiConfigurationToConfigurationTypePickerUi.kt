/*
 * Builds the picker model for choosing a Wi-Fi configuration type, with fixed title and message
 * strings. It has one choice per WifiConfigurationType entry, each made by
 * WifiConfigurationTypeToPickerChoiceUi using the configuration's power-saving capability. Exactly
 * one index is preselected.
 */
package networkapp.presentation.network.wifisettings.modify.type.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult

class WifiConfigurationToConfigurationTypePickerUi :
    (WifiConfiguration, Set<Int>?) -> PickerUi<ConfigurationTypePickerResult> {

    override fun invoke(config: WifiConfiguration, selection: Set<Int>?): PickerUi<ConfigurationTypePickerResult> {
        val titleResource = StringResource(R.string.wifi_settings_configuration_type_title)
        val messageResource = StringResource(R.string.wifi_settings_configuration_type_picker_message)
        // Choices follow enum declaration order, so an ordinal doubles as a choice index.
        // Reordering the entries changes which choice the current type selects.
        val choices = WifiConfigurationType.entries.map(
            WifiConfigurationTypeToPickerChoiceUi(config.isPowerSavingCapable)
        )
        // A pending selection takes precedence over the current configuration type
        val selectedId = selection?.firstOrNull() ?: config.type.ordinal

        // An empty selection set also falls back to the ordinal, because firstOrNull returns null.
        // Only the first element of a larger set is kept.
        return PickerUi(
            title = ParametricStringUi(titleResource, emptyList(), false),
            message = ParametricStringUi(messageResource, emptyList(), false),
            choices = choices,
            selectedIndexes = setOf(selectedId),
        )
    }
}
