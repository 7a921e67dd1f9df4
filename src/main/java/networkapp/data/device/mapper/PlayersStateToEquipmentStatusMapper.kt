package networkapp.data.device.mapper

import networkapp.domain.equipment.model.Player

/**
 * Mapper
 * Map select api state to equipment type [Player.Status].
 * It is true if it is connected
 */
class PlayersStateToEquipmentStatusMapper : (Boolean) -> Player.Status {

    /**
     * Any false value, whatever its cause, reads as DISCONNECTED.
     */
    override fun invoke(isConnected: Boolean) =
            if (isConnected) Player.Status.CONNECTED
            else Player.Status.DISCONNECTED
}
