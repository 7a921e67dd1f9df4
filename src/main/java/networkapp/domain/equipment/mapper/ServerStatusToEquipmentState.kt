/*
 * Translates a server's status into the equipment status: up becomes connected, down becomes
 * internet-down, and rebooting and updating keep their meaning.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Server

class ServerStatusToEquipmentState : (Server.Status) -> Equipment.Status {

    override fun invoke(status: Server.Status) = when (status) {
        Server.Status.UP -> Equipment.Status.CONNECTED
        Server.Status.DOWN -> Equipment.Status.INTERNET_DOWN
        Server.Status.REBOOTING -> Equipment.Status.REBOOTING
        Server.Status.UPDATING -> Equipment.Status.UPDATING
    }
}
