/*
 * Models Wi-Fi sharing as either disabled, or enabled with a Wi-Fi configuration and a chosen
 * entry within it.
 */
package networkapp.presentation.network.wifisharing.home.model

import networkapp.presentation.network.common.model.WifiConfiguration

sealed interface WifiSharingConfiguration {
    object Disabled : WifiSharingConfiguration

    /**
     * The picker mapper uses selectedConfigurationIndex as the selected position in
     * wifiConfiguration.wifiInfo.
     */
    data class Enabled(
        val wifiConfiguration: WifiConfiguration.Enabled,
        val selectedConfigurationIndex: Int,
    ) : WifiSharingConfiguration
}
