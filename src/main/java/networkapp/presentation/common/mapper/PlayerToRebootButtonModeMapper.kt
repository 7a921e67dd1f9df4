/*
 * Picks the reboot button mode for a player. It is GONE without reboot capability; otherwise it is
 * EMBEDDED or SINGLE.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

class PlayerToRebootButtonModeMapper : Function1<Equipment.Player, AccessPointUi.RebootButton.Mode> {
    override fun invoke(player: Equipment.Player): AccessPointUi.RebootButton.Mode = if (player.payload.hasRebootCapability) {
        // A capable player that is CONNECTED but has both peerEquipment and accessPoint null gets
        // SINGLE, as does any capable player that is not CONNECTED.
        if (player.status == EquipmentStatus.CONNECTED && (player.peerEquipment != null || player.accessPoint != null)) {
            AccessPointUi.RebootButton.Mode.EMBEDDED
        } else {
            AccessPointUi.RebootButton.Mode.SINGLE
        }
    } else {
        AccessPointUi.RebootButton.Mode.GONE
    }
}
