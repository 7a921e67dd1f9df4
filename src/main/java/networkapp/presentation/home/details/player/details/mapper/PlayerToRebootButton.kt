/*
 * Computes whether the reboot button on the player details card is visible and whether it is
 * enabled.
 */
package networkapp.presentation.home.details.player.details.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.player.details.model.PlayerDetailsUi

internal object PlayerToRebootButton : (Equipment.Player) -> PlayerDetailsUi.RebootButton {
    override fun invoke(player: Equipment.Player): PlayerDetailsUi.RebootButton {
        val isConnected = player.status == EquipmentStatus.CONNECTED

        // Only shown for a connected player reachable through a peer equipment or an access point
        val isVisible = player.payload.hasRebootCapability && player.status == EquipmentStatus.CONNECTED && (player.peerEquipment != null || player.accessPoint != null)
        // Visibility already requires CONNECTED, so a visible button is always enabled. The
        // enabled flag simply mirrors the connection state.
        return PlayerDetailsUi.RebootButton(
            visible = isVisible,
            enabled = isConnected,
        )
    }
}
