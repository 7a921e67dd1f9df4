/*
 * Maps each repeater status to the equipment status of the same name, one to one.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Repeater

class RepeaterStatusToEquipmentState : (Repeater.Status) -> Equipment.Status {

    override fun invoke(status: Repeater.Status) =
            when (status) {
                Repeater.Status.DISCONNECTED -> Equipment.Status.DISCONNECTED
                Repeater.Status.CONNECTED -> Equipment.Status.CONNECTED
                Repeater.Status.REBOOTING -> Equipment.Status.REBOOTING
                Repeater.Status.UPDATING -> Equipment.Status.UPDATING
            }
}
