/*
 * Builds the network connection shown for a repeater's backhaul link. When the backhaul or its
 * type is null, it falls back to the last known connection type and marks the link as not
 * connected. This lets the link kind still show while the link is down.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.common.model.NetworkConnection

class RepeaterBackhaulToConnectionMapper : (
    @JvmSuppressWildcards DomainRepeater.Backhaul?,
    @JvmSuppressWildcards DomainRepeater.Backhaul.ConnectionType
) -> NetworkConnection {

    private val strengthMapper = StrengthMapper

    override fun invoke(
        backhaul: DomainRepeater.Backhaul?,
        lastType: DomainRepeater.Backhaul.ConnectionType
    ): NetworkConnection {
        // Example: a null backhaul with lastType ETHERNET gives Ethernet(isConnected = false). A
        // Wi-Fi backhaul gives Wifi with its mapped strength and isConnected = true.
        val connectionType = backhaul?.type ?: lastType
        val isActive = backhaul?.type != null
        return when (connectionType) {
            DomainRepeater.Backhaul.ConnectionType.WIFI -> {
                NetworkConnection.Network.Wifi(
                    strength = strengthMapper(backhaul?.strength),
                    isConnected = isActive
                )
            }
            DomainRepeater.Backhaul.ConnectionType.ETHERNET -> NetworkConnection.Network.Ethernet(isConnected = isActive)
            // UNKNOWN carries no connected flag, so presence of a backhaul makes no difference
            // here.
            DomainRepeater.Backhaul.ConnectionType.UNKNOWN -> NetworkConnection.Unknown
        }
    }
}
