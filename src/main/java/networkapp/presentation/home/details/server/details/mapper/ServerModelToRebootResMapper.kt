/*
 * Builds the reboot action button for a server model, and a button is always returned. Only the
 * One model gets its own label. Every other model, null included, gets the generic reboot label.
 */
package networkapp.presentation.home.details.server.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi.ActionButton
import networkapp.presentation.home.details.server.details.model.Server

class ServerModelToRebootResMapper : (Server.Model?) -> ActionButton {

    override operator fun invoke(server: Server.Model?): ActionButton {
        val buttonNameRes =
            when (server) {
                Server.Model.One -> R.string.reboot_server_one
                else -> R.string.reboot_server
            }

        return ActionButton(
            buttonNameRes,
            R.drawable.ic_retry,
            "Server-Reboot",
            true,
        )
    }
}
