/*
 * Maps each WifiConfigurationType to its picker result object. SEPARATED becomes Separated and
 * UNIFIED becomes Unified. The when is exhaustive, so a new enum entry will not compile until it
 * is mapped here.
 */
package networkapp.presentation.network.wifisettings.modify.type.mapper

import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult

class ConfigurationTypeToResult : (WifiConfigurationType) -> ConfigurationTypePickerResult {
    override fun invoke(type: WifiConfigurationType): ConfigurationTypePickerResult {
        return when (type) {
            WifiConfigurationType.SEPARATED -> ConfigurationTypePickerResult.ConfigurationType.Separated
            WifiConfigurationType.UNIFIED -> ConfigurationTypePickerResult.ConfigurationType.Unified
        }
    }
}
