/*
 * Turns a CONNECTED equipment status into INTERNET_DOWN whenever the main line is not UP. Every
 * other status passes through unchanged, so a disconnected or rebooting equipment keeps its own
 * status.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.network.model.MainLineConnectionStatus

class ConnectivityAllowedToEquipmentStatusMapper : (MainLineConnectionStatus.State, Equipment.Status) -> Equipment.Status {

    override fun invoke(state: MainLineConnectionStatus.State, currentStatus: Equipment.Status) : Equipment.Status {
        return when {
            (currentStatus == Equipment.Status.CONNECTED && state != MainLineConnectionStatus.State.UP) -> Equipment.Status.INTERNET_DOWN
            else -> currentStatus
        }
    }
}
