/*
 * Maps a domain repeater to its UI form, taking its details from the repeater mapper and deriving
 * the status from the mapped connection.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.repeater.details.mapper.RepeaterToPresentation
import networkapp.presentation.common.model.Equipment as EquipmentUi

class RepeaterEquipmentToPresentation : (Equipment.Gateway.Repeater) -> EquipmentUi.Repeater {
    private val repeaterMapper = RepeaterToPresentation()

    override fun invoke(equipment: Equipment.Gateway.Repeater): EquipmentUi.Repeater {
        val repeater = repeaterMapper(equipment.payload)
        val connection = repeater.connection
        val equipmentState = equipment.state
        // A Wi-Fi link whose strength is DISCONNECTED shows as a weak connection whatever the
        // domain state says; any other strength, or any connection that is not Wi-Fi, uses the
        // mapped domain status.
        val status = if (connection is NetworkConnection.Network.Wifi) {
            when (connection.strength) {
                NetworkConnection.Network.Wifi.Strength.DISCONNECTED -> EquipmentStatus.CONNECTION_WEAK
                else -> EquipmentStatusDomainToPresentation()(equipmentState)
            }
        } else {
            EquipmentStatusDomainToPresentation()(equipmentState)
        }

        return EquipmentUi.Repeater(equipment.id, status, repeater)
    }
}
