/*
 * Maps an enabled WifiStatus by passing its configuration to WifiConfigurationToPresentation, so
 * the result may still be Disabled if that configuration's aggregated state says so.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.model.WifiConfiguration

class EnabledWifiStatusToPresentation : (WifiStatus.Enabled) -> WifiConfiguration {

    private val mapper = WifiConfigurationToPresentation()

    override operator fun invoke(wifiStatus: WifiStatus.Enabled): WifiConfiguration {
        return mapper(wifiStatus.configuration)
    }
}
