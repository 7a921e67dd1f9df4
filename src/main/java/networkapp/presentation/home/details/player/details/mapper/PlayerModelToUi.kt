/*
 * Turns a presentation player model into the string resource id for its type label; UNKNOWN gets
 * the generic value placeholder.
 */
package networkapp.presentation.home.details.player.details.mapper

import fr.evlevel.network.R

import networkapp.presentation.home.details.player.details.model.Player

class PlayerModelToUi : Function1<Player.Model, Int> {

	override fun invoke(model: Player.Model): Int {
		return when (model) {
			Player.Model.REVOLUTION -> R.string.equipment_type_revolution
			Player.Model.ONE -> R.string.equipment_type_one
			// POP is labelled with the v8 type string.
			Player.Model.POP -> R.string.equipment_type_v8
			Player.Model.DELTA -> R.string.equipment_type_delta
			Player.Model.MINI_4K -> R.string.equipment_type_mini
			Player.Model.UNKNOWN -> R.string.value_placeholder
		}
	}
}
