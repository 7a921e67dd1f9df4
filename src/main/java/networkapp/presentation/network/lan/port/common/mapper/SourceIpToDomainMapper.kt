/*
 * Converts the UI source IP choice into the domain SourceIp. Any becomes isAllIp true with a null
 * ip, and Custom becomes isAllIp false with its ip.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

class SourceIpToDomainMapper : (PortForwardingSourceIp) -> DomainPortForwarding.SourceIp {
    override fun invoke(sourceIp: PortForwardingSourceIp): DomainPortForwarding.SourceIp {
        return when (sourceIp) {
            PortForwardingSourceIp.Any -> DomainPortForwarding.SourceIp(isAllIp = true, ip = null)
            is PortForwardingSourceIp.Custom -> DomainPortForwarding.SourceIp(isAllIp = false, ip = sourceIp.ip)
            // NotSet differs from Custom only in having a null ip, which SourceIpToUiMapper relies
            // on when mapping back.
            PortForwardingSourceIp.NotSet -> DomainPortForwarding.SourceIp(isAllIp = false, ip = null)
        }
    }
}
