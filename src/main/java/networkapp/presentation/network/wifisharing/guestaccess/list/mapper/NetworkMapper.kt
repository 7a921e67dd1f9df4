/*
 * Builds the network section of the guest access list from the domain configuration, choosing
 * between an editable guest network and the legacy network selector model. A GuestWifi
 * configuration copies its SSID, edit flag, mapped encryption and existing SSIDs; a Wifi
 * configuration goes to the shared networks mapper tagged as a GUEST network.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import androidx.annotation.DrawableRes
import networkapp.domain.network.model.WifiGuestAccesses
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionDomainToPresentation
import networkapp.presentation.network.wifisharing.common.mapper.WifiConfigurationModelToNetworks
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList

class NetworkMapper : (WifiGuestAccesses.Configuration, Int?) -> WifiGuestAccessList.NetworkInfo {
    private val networksMapper = WifiConfigurationModelToNetworks()
    private val encryptionMapper = WifiInfoEncryptionDomainToPresentation

    override fun invoke(
        configuration: WifiGuestAccesses.Configuration,
        @DrawableRes station: Int?
    ): WifiGuestAccessList.NetworkInfo =
        when (configuration) {
            is WifiGuestAccesses.Configuration.GuestWifi -> {
                WifiGuestAccessList.NetworkInfo.Editable(
                    ssid = configuration.guestWifiConfiguration.ssid,
                    isEditable = configuration.guestWifiConfiguration.isEditable,
                    encryption = encryptionMapper(configuration.guestWifiConfiguration.encryption),
                    existingSsids = configuration.existingSsids
                )
            }
            is WifiGuestAccesses.Configuration.Wifi -> {
                WifiGuestAccessList.NetworkInfo.Legacy(
                    networksMapper(
                        configuration.wifiConfiguration,
                        WifiSharingNetworks.NetworkType.GUEST,
                        station ?: 0
                    )
                )
            }
        }
}
