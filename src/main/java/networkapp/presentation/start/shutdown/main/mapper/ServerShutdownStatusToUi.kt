/*
 * Declares a mapper class that can be called as a plain function from ServerShutdownStatus to
 * ServerShutdownUi.
 */
package networkapp.presentation.start.shutdown.main.mapper

import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus
import networkapp.presentation.start.shutdown.main.model.ServerShutdownUi

internal class ServerShutdownStatusToUi : (ServerShutdownStatus) -> ServerShutdownUi {

    override fun invoke(status: ServerShutdownStatus): ServerShutdownUi = TODO()
}
