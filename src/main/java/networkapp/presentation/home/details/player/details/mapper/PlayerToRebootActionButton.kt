/*
 * Builds the optional reboot action button shown in the player details header.
 */
package networkapp.presentation.home.details.player.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.common.mapper.EquipmentToShowConnectionInfo
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class PlayerToRebootActionButton : (Equipment.Player) -> EquipmentHeaderDetailsUi.ActionButton? {
    override fun invoke(player: Equipment.Player): EquipmentHeaderDetailsUi.ActionButton? {
        val showDialogConnectInfo = EquipmentToShowConnectionInfo(player)
        // The button exists only when the payload reports reboot capability and no connection info
        // dialog is to be shown. Otherwise null is returned and the header has no first action
        // button.
        val showButton = player.payload.hasRebootCapability && !showDialogConnectInfo

        return if (showButton) {
            // A disconnected player still gets the button, with false passed as its last argument.
            val isConnected = player.status == EquipmentStatus.CONNECTED
            EquipmentHeaderDetailsUi.ActionButton(
                R.string.reboot_player,
                R.drawable.ic_retry,
                "",
                isConnected,
            )
        } else null
    }
}
