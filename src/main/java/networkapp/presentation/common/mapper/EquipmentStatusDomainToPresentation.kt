package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

/**
 * This is a one-to-one mapping.
 * There is no else branch, so a new domain status must be added here before this compiles.
 */
class EquipmentStatusDomainToPresentation : (Equipment.Status) -> EquipmentStatus {
    override fun invoke(status: Equipment.Status) = when (status) {
        Equipment.Status.DISCONNECTED -> EquipmentStatus.DISCONNECTED
        Equipment.Status.INTERNET_DOWN -> EquipmentStatus.INTERNET_DOWN
        Equipment.Status.REBOOTING -> EquipmentStatus.REBOOTING
        Equipment.Status.PAUSED -> EquipmentStatus.PAUSED
        Equipment.Status.UPDATING -> EquipmentStatus.UPDATING
        Equipment.Status.CONNECTED -> EquipmentStatus.CONNECTED
        Equipment.Status.UNKNOWN -> EquipmentStatus.UNKNOWN
    }
}
