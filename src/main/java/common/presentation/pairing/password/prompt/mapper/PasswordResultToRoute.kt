/*
 * Converts a domain port-forwarding source IP into its presentation model, choosing Any, Custom
 * with the address, or NotSet.
 */
package common.presentation.pairing.password.prompt.mapper

import networkapp.domain.network.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

class PasswordResultToRoute : (PortForwarding.SourceIp) -> PortForwardingSourceIp {
    override fun invoke(sourceIp: PortForwarding.SourceIp): PortForwardingSourceIp = when {
        // isAllIp is checked first, so any ip is ignored when it is true; otherwise a null ip
        // gives NotSet.
        sourceIp.isAllIp -> PortForwardingSourceIp.Any
        else -> sourceIp.ip?.let { PortForwardingSourceIp.Custom(it) } ?: PortForwardingSourceIp.NotSet
    }
}
