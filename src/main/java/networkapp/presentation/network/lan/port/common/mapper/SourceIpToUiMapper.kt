/*
 * Reverses SourceIpToDomainMapper, turning the domain SourceIp flag and ip back into a UI choice.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

class SourceIpToUiMapper: (DomainPortForwarding.SourceIp) -> PortForwardingSourceIp {
    override fun invoke(sourceIp: DomainPortForwarding.SourceIp): PortForwardingSourceIp {
        // The checks run in order: isAllIp is tested first, so it gives Any even when an ip is
        // also set. Otherwise a non-null ip gives Custom, and anything else gives NotSet.
        return when {
            sourceIp.isAllIp -> PortForwardingSourceIp.Any
            sourceIp.ip != null -> PortForwardingSourceIp.Custom(
                ip = sourceIp.ip
            )
            else -> PortForwardingSourceIp.NotSet
        }
    }
}
