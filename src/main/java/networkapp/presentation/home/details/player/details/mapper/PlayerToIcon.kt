/*
 * Picks the drawable for a player model, choosing the on or off variant from the connection flag.
 */
package networkapp.presentation.home.details.player.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.player.details.model.Player
import networkapp.presentation.home.details.player.details.model.Player.Model.*

object PlayerToIcon : (Player, Boolean) -> Int {
    // The when is exhaustive over the model enum, so any new model must get a branch here.
    override fun invoke(player: Player, isConnected: Boolean): Int = when (player.model) {
        REVOLUTION -> if (isConnected) R.drawable.ic_player_revolution_on else R.drawable.ic_player_revolution_off
        MINI_4K -> if (isConnected) R.drawable.ic_player_mini_4k_on else R.drawable.ic_player_mini_4k_off
        // ONE uses the server icon pair rather than a player icon.
        ONE -> if (isConnected) R.drawable.ic_server_one_on else R.drawable.ic_server_one_off
        // DELTA and UNKNOWN keep a single icon whatever the connection state.
        DELTA -> R.drawable.ic_player_delta
        POP -> if (isConnected) R.drawable.ic_player_pop_on else R.drawable.ic_player_pop_off
        UNKNOWN -> R.drawable.ic_server_unknown
    }
}
