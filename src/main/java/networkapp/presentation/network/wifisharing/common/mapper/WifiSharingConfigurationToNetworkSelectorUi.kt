/*
 * Builds the header for the currently selected network: its SSID, a title resource chosen by main
 * or guest type, and an optional band label. The band label and the clickable flag both hinge on a
 * SEPARATED configuration, so a UNIFIED one shows no band and cannot be tapped.
 */
package networkapp.presentation.network.wifisharing.common.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisharing.common.model.NetworkSelectorUi
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks.NetworkType

class WifiSharingConfigurationToNetworkSelectorUi : (WifiSharingNetworks) -> NetworkSelectorUi {

    val bandMapper = WifiInfoBandToIndexedText()

    override fun invoke(networks: WifiSharingNetworks): NetworkSelectorUi {
        val wifiInfo = networks.selectedWifiConfiguration
        // takeIf yields null unless the type is SEPARATED, which leaves band null and lets the
        // view hide it.
        val band = networks.takeIf { it.wifiConfigurationType == WifiConfigurationType.SEPARATED }?.let {
            bandMapper(wifiInfo.band, wifiInfo.distinctBandIndex)
        }
        val title = when (networks.networkType) {
            NetworkType.MAIN -> R.string.wifi_sharing_network_name_header
            NetworkType.GUEST -> R.string.wifi_sharing_network_name_header_guest
        }

        return NetworkSelectorUi(
            name = wifiInfo.ssid,
            title = title,
            band = band,
            isClickable = networks.wifiConfigurationType == WifiConfigurationType.SEPARATED
        )
    }
}
