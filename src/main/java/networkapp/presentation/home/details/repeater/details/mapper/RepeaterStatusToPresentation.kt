/*
 * Derives a repeater's presentation status from its domain status. It uses the already mapped
 * backhaul connection only for the connected case. Disconnected, rebooting and updating map
 * straight across.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterStatusToPresentation : (
    @JvmSuppressWildcards DomainRepeater,
    @JvmSuppressWildcards NetworkConnection
) -> Repeater.Status {

    override fun invoke(repeater: DomainRepeater, connection: NetworkConnection): Repeater.Status {
        return when (repeater.status) {
            DomainRepeater.Status.DISCONNECTED -> Repeater.Status.Disconnected
            DomainRepeater.Status.CONNECTED -> {
                // signal is true only for a Wi-Fi backhaul of WEAK strength, and Ethernet or
                // Unknown give false. offline is the inverse of ledActivated, so an LED that is
                // off gives offline = true.
                Repeater.Status.Connected(
                    signal = connection is NetworkConnection.Network.Wifi && connection.strength == NetworkConnection.Network.Wifi.Strength.WEAK,
                    offline = !repeater.ledActivated
                )
            }
            DomainRepeater.Status.REBOOTING -> Repeater.Status.Rebooting
            DomainRepeater.Status.UPDATING -> Repeater.Status.Updating
        }
    }
}
