/*
 * Returns the shutdown action button only when the server's details report that remote shutdown is
 * possible, and returns null otherwise.
 */
package networkapp.presentation.home.details.server.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi.ActionButton
import networkapp.presentation.home.details.server.details.model.Server

class ServerModelToShutdownResMapper : (Server) -> ActionButton? {

    override operator fun invoke(server: Server): ActionButton? {
        // Show a shutdown button only if the value is not false
        return server.details?.canRemoteShutdown?.takeIf { it }?.let {
            ActionButton(
                R.string.shutdown_server,
                R.drawable.ic_shutdown,
                "Server-Shutdown",
                true,
            )
        }
    }
}
