/*
 * Maps a player to an Int icon through PlayerToIcon; only EquipmentStatus.CONNECTED counts as
 * connected, every other status as not.
 */
package networkapp.presentation.home.details.player.details.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

class EquipmentPlayerToIcon : Function1<Equipment.Player, Int> {

	override fun invoke(player: Equipment.Player): Int = PlayerToIcon(
		player = player.payload,
		isConnected = player.status == EquipmentStatus.CONNECTED
	)
}
