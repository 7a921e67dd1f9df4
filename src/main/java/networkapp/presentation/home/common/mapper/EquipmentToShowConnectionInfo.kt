/*
 * Shows connection details only when the equipment is CONNECTED, is a ConnectedDevice, and has
 * both a peer equipment and an access point.
 */
package networkapp.presentation.home.common.mapper

import networkapp.presentation.common.model.ConnectedDevice
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

object EquipmentToShowConnectionInfo : (Equipment) -> Boolean {
    override fun invoke(equipment: Equipment) =
        equipment.status == EquipmentStatus.CONNECTED && (equipment as? ConnectedDevice)?.peerEquipment != null && (equipment as? ConnectedDevice)?.accessPoint != null
}
