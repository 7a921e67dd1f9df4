/*
 * Maps a domain gateway to its UI form. Repeaters are handed to the repeater mapper, which sets
 * its own status, while servers are built here with the mapped domain state, the changelog flag
 * and server details that stay null when the domain payload is null.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.home.details.server.details.mapper.ServerToPresentation
import networkapp.presentation.common.model.Equipment as EquipmentUi

class GatewayEquipmentToPresentation : (Equipment.Gateway) -> EquipmentUi {
    private val serverMapper = ServerToPresentation()
    private val repeaterMapper = RepeaterEquipmentToPresentation()
    override fun invoke(equipment: Equipment.Gateway): EquipmentUi {
        val status = EquipmentStatusDomainToPresentation()(equipment.state)
        return when (equipment) {
            is Equipment.Gateway.Repeater -> repeaterMapper(equipment)
            is Equipment.Gateway.Server -> EquipmentUi.Server(
                equipment.id,
                status,
                equipment.payload?.let(serverMapper::invoke),
                equipment.isChangelogSupported,
            )
        }
    }
}
