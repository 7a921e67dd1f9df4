/*
 * Wraps a server as a gateway equipment whose state comes from its details' status, falling back
 * to unknown when details or status are missing.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Server

class ServerToEquipmentMapper : (Server) -> Equipment.Gateway.Server {
    val stateMapper = ServerStatusToEquipmentState()

    override fun invoke(server: Server) = Equipment.Gateway.Server(
        id = server.id,
        state = server.details
            ?.let { it.status?.let(stateMapper::invoke) }
            ?: Equipment.Status.UNKNOWN,
        payload = server
    )
}
