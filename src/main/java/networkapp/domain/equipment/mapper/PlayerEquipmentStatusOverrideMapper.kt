/*
 * Overrides a player's equipment status from main line state and network control; otherwise
 * returns it unchanged.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.network.model.MainLineConnectionStatus

class PlayerEquipmentStatusOverrideMapper : (MainLineConnectionStatus.State, Equipment.Status, Device.NetworkControl?) -> Equipment.Status {

    override fun invoke(state: MainLineConnectionStatus.State, currentStatus: Equipment.Status, control: Device.NetworkControl?) : Equipment.Status {
        var newStatus = currentStatus
        // Order matters: line down wins over pause, so a paused player on a DOWN line gives
        // INTERNET_DOWN. A null control never yields PAUSED.
        when {
            (state != MainLineConnectionStatus.State.UP) -> newStatus = Equipment.Status.INTERNET_DOWN
            (control?.isPaused == true) -> newStatus = Equipment.Status.PAUSED
        }
        return newStatus
    }

}
