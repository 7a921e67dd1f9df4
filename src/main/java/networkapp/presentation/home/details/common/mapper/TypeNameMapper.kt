/*
 * Maps a connection to the string resource naming its kind; state and Wi-Fi strength play no part,
 * and Unknown or any other kind gets the placeholder string.
 */
package networkapp.presentation.home.details.common.mapper

import fr.evlevel.network.R

import networkapp.presentation.home.details.common.model.NetworkConnection

class TypeNameMapper : (NetworkConnection) -> Int {
    override fun invoke(connectionType: NetworkConnection) = when (connectionType) {
        is NetworkConnection.Network.Wifi -> R.string.device_connectivity_label_wifi
        is NetworkConnection.Network.Ethernet -> R.string.device_connectivity_label_ethernet
        is NetworkConnection.Network.Freeplug -> R.string.device_connectivity_label_freeplug
        else -> R.string.value_placeholder
    }
}
