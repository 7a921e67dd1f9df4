/*
 * Maps a repeater backhaul strength to a Wi-Fi connection strength, each named level to the level
 * of the same name.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater
import networkapp.presentation.home.details.common.model.NetworkConnection

object StrengthMapper : (Repeater.Backhaul.Strength?) -> NetworkConnection.Network.Wifi.Strength {

    /**
     * A null strength, or any strength other than the three listed, becomes DISCONNECTED.
     */
    override fun invoke(strength: Repeater.Backhaul.Strength?) = when (strength) {
        Repeater.Backhaul.Strength.WEAK -> NetworkConnection.Network.Wifi.Strength.WEAK
        Repeater.Backhaul.Strength.GOOD -> NetworkConnection.Network.Wifi.Strength.GOOD
        Repeater.Backhaul.Strength.GREAT -> NetworkConnection.Network.Wifi.Strength.GREAT
        else -> NetworkConnection.Network.Wifi.Strength.DISCONNECTED
    }
}
