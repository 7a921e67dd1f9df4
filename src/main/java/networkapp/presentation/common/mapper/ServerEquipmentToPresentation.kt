/*
 * Maps a domain server to a UI server with its mapped status, its changelog flag and details from
 * the server mapper, which stay null when the domain payload is null. It builds the same result as
 * the server branch of the gateway mapper.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.home.details.server.details.mapper.ServerToPresentation
import networkapp.presentation.common.model.Equipment as EquipmentUi

class ServerEquipmentToPresentation : (Equipment.Gateway.Server) -> EquipmentUi.Server {
    private val serverMapper = ServerToPresentation()
    override fun invoke(equipment: Equipment.Gateway.Server): EquipmentUi.Server {
        val status = EquipmentStatusDomainToPresentation()(equipment.state)
        return EquipmentUi.Server(
            equipment.id,
            status,
            equipment.payload?.let(serverMapper::invoke),
            equipment.isChangelogSupported,
        )
    }
}
