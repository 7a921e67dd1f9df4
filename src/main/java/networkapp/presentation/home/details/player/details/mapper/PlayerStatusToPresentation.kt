/*
 * Copies a domain player status into the presentation status of the same name, one to one. The
 * when has no else, so adding a domain status is a compile error until it is mapped here.
 */
package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.player.details.model.Player as PresentationPlayer

class PlayerStatusToPresentation : Function1<Player.Status, PresentationPlayer.Status> {

    override fun invoke(status: Player.Status): PresentationPlayer.Status {
        return when (status) {
            Player.Status.CONNECTED -> PresentationPlayer.Status.CONNECTED
            Player.Status.REBOOTING -> PresentationPlayer.Status.REBOOTING
            Player.Status.DISCONNECTED -> PresentationPlayer.Status.DISCONNECTED
        }
    }
}
