/*
 * Assembles the full settings screen model from a configuration: the type's label resource plus
 * one page per band, built by new mappers on each call.
 */
package networkapp.presentation.network.wifisettings.common.mapper

import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.model.WifiSettingsUi

class WifiConfigurationToWifiSettingsUi : (WifiConfiguration) -> WifiSettingsUi {
    override fun invoke(wifiConfig: WifiConfiguration): WifiSettingsUi = WifiSettingsUi(
        WifiConfigurationTypeToValue()(wifiConfig.type),
        WifiInfosToPages()(wifiConfig.wifiInfo)
    )
}
