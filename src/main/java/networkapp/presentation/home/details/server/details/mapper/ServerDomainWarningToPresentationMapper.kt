/*
 * Maps each domain server warning to the presentation warning of the same name. The when has no
 * else branch, so a new domain warning fails to compile until it is mapped.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Details.Warning as DomainServerDetailsWarning
import networkapp.presentation.home.details.server.details.model.Server.Details.Warning

class ServerDomainWarningToPresentationMapper : (DomainServerDetailsWarning) -> Warning {

    override operator fun invoke(warnings: DomainServerDetailsWarning): Warning = when (warnings) {
        DomainServerDetailsWarning.HasStorage -> Warning.HasStorage
        DomainServerDetailsWarning.HasUpdate -> Warning.HasUpdate
    }
}
