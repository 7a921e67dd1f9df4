/*
 * Decides whether a player type can be rebooted: only REVOLUTION and DELTA return true, every
 * other type returns false.
 */
package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player

class CanRebootMapper : (Player.Type) -> Boolean {
	override fun invoke(playerType: Player.Type) = when (playerType) {
		Player.Type.REVOLUTION,
		Player.Type.DELTA -> true
		else -> false
	}
}
