/*
 * Picks a drawable for a connection: each network kind has a connected and a disconnected icon,
 * and Unknown or anything else gets an empty drawable.
 */
package networkapp.presentation.home.details.common.mapper

import fr.evlevel.network.R

import networkapp.presentation.home.details.common.model.NetworkConnection

class IconMapper : (NetworkConnection) -> Int {
    override fun invoke(connectionType: NetworkConnection): Int {
        // Disconnected Wi-Fi always shows the zero-signal icon; strength is not read here.
        return when (connectionType) {
            is NetworkConnection.Network.Wifi -> if (connectionType.isConnected) R.drawable.wifi_signal else R.drawable.ic_wifi_signal_0
            is NetworkConnection.Network.Ethernet -> if (connectionType.isConnected) R.drawable.ic_ethernet else R.drawable.ic_ethernet_disabled
            is NetworkConnection.Network.Freeplug -> if (connectionType.isConnected) R.drawable.ic_freeplug else R.drawable.ic_freeplug_disabled
            else -> R.drawable.empty
        }
    }
}
