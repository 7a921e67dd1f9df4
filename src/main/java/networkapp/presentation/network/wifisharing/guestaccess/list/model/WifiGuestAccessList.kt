/*
 * Input for building the guest access list: the guest accesses plus network info in one of two
 * shapes. One shape is an editable network with its SSID, encryption and existing SSIDs; the other
 * is legacy shared networks.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

data class WifiGuestAccessList(
    val wifiGuestAccesses: List<WifiGuestAccess>,
    val network: NetworkInfo
) {
    sealed interface NetworkInfo {
        data class Editable(
            val ssid: String,
            val isEditable: Boolean,
            val encryption: WifiEncryption,
            val existingSsids: Set<String>,
        ) : NetworkInfo

        data class Legacy(
            val networks: WifiSharingNetworks
        ) : NetworkInfo
    }
}
