/*
 * Turns a presentation Wi-Fi configuration into the domain update. It builds one card per band
 * through WifiInfoToUpdate and copies the cards into a new ArrayList.
 */
package networkapp.presentation.network.wifisettings.common.mapper

import networkapp.domain.network.model.WifiConfigurationUpdate
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

object WifiConfigurationToUpdate : (WifiConfiguration) -> WifiConfigurationUpdate {
    override fun invoke(wifiConfig: WifiConfiguration): WifiConfigurationUpdate {
        val toWifiCard = WifiInfoToUpdate(wifiConfig.type)
        return when (wifiConfig.type) {
            WifiConfigurationType.SEPARATED -> wifiConfig.wifiInfo.map { toWifiCard(it) }
            WifiConfigurationType.UNIFIED -> {
                // Every band shares the settings of the first one, only the BSSID differs
                val cardSource = toWifiCard(wifiConfig.wifiInfo.first())
                // The map runs over every band, the first one included, so each band gets one
                // card. For example, three bands give three cards that all carry the first band's
                // SSID, key, encryption and shared flag, which is true here. An empty band list
                // makes first() throw NoSuchElementException.
                val otherCards = wifiConfig.wifiInfo.map {
                    WifiConfigurationUpdate.WifiCard(
                        bssId = it.bssId,
                        shared = cardSource.shared,
                        ssid = cardSource.ssid,
                        key = cardSource.key,
                        encryptionType = cardSource.encryptionType
                    )
                }
                otherCards
            }
        }.let { WifiConfigurationUpdate(wifiCards = ArrayList(it)) }
    }
}
