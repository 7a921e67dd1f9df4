/*
 * When the configuration is marked distinct, drops Wi-Fi entries that repeat an earlier SSID and
 * band pair.
 */
package networkapp.domain.network.mapper

import networkapp.domain.network.model.WifiConfigurationModel

class WifiSharingConfigurationDistinctMapper : (WifiConfigurationModel) -> WifiConfigurationModel {
    override fun invoke(config: WifiConfigurationModel): WifiConfigurationModel = if (config.distinct) {
        // For example, two entries sharing SSID and band collapse to one, which also sets distinct
        // to false.
        val wifiInfoList = config.wifiInfoList.distinctBy { "${it.ssid}//${it.band}" }
        config.copy(
            wifiInfoList = wifiInfoList,
            distinct = wifiInfoList.size > 1
        )
    } else config
}
