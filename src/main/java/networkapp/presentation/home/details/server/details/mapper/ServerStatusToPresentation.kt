/*
 * Maps the domain server status to the presentation status of the same name. The when has no else
 * branch, so a new domain status fails to compile until it is mapped here.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Status as DomainServerStatus
import networkapp.presentation.home.details.server.details.model.Server.Details as ServerDetails

object ServerStatusToPresentation : (DomainServerStatus) -> ServerDetails.Status {

    override fun invoke(status: DomainServerStatus): ServerDetails.Status =
        when (status) {
            DomainServerStatus.UP -> ServerDetails.Status.UP
            DomainServerStatus.DOWN -> ServerDetails.Status.DOWN
            DomainServerStatus.REBOOTING -> ServerDetails.Status.REBOOTING
            DomainServerStatus.UPDATING -> ServerDetails.Status.UPDATING
        }
}
