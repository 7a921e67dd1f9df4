/*
 * Maps each Wi-Fi configuration type to the string resource that labels it. Because the when is
 * exhaustive, a new type fails to compile until it gets a label.
 */
package networkapp.presentation.network.wifisettings.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationTypeToValue : (WifiConfigurationType) -> Int {
    override fun invoke(type: WifiConfigurationType): Int {
        return when (type) {
            WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
            WifiConfigurationType.UNIFIED -> R.string.wifi_settings_configuration_type_unified
        }
    }
}
