/*
 * Builds the link info shown for a home device. Only players, cameras and repeaters carry a
 * connection. That connection is turned into UI by the shared NetworkConnectionToUi mapper.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.home.details.common.mapper.NetworkConnectionToUi

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.NetworkConnectionUi
import networkapp.presentation.home.home.model.HomeDevice

internal class HomeDeviceToNetworkConnectionUiMapper : (HomeDevice) -> NetworkConnectionUi? {

    /**
     * Unlike the other mappers' fields, this one is not private.
     */
    val connectionUiMapper = NetworkConnectionToUi()

    override fun invoke(device: HomeDevice): NetworkConnectionUi? {
        val equipment = device.equipment
        val connection = when (equipment) {
            is Equipment.Player -> equipment.payload.connection
            is Equipment.Camera -> equipment.payload.connection
            is Equipment.Repeater -> equipment.payload.connection
            else -> null
        }?.takeUnless {
            // The connection is dropped while the device is disconnected, rebooting or updating,
            // so no link info appears in those states.
            when (equipment.status) {
                // Any other status, including unknown ones, keeps the connection.
                EquipmentStatus.DISCONNECTED,
                EquipmentStatus.REBOOTING,
                EquipmentStatus.UPDATING -> true
                else -> false
            }
        }
        // Returns null both for types without a connection and for the statuses above.
        return connection?.let(connectionUiMapper::invoke)
    }
}
