/*
 * Reboot callback that ignores its string argument and calls onRebootClicked on the holder's view
 * model; a holder that is not a PlayerDetailViewHolder makes the cast throw.
 */
package networkapp.presentation.network.wifisettings.home.ui

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import networkapp.presentation.home.details.player.details.ui.PlayerDetailViewHolder

class PlayerDetailRebootCallback(
    val holder: LayoutContainer,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        (holder as PlayerDetailViewHolder).viewModel.onRebootClicked()
    }
}
