/*
 * Maps the domain protocol enum one-to-one onto the presentation enum, TCP to TCP and UDP to UDP.
 * It is the inverse of ProtocolToDomainMapper, so converting a protocol there and back returns the
 * same value.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwarding

class ProtocolToUiMapper : (DomainPortForwarding.Protocol) -> PortForwarding.Protocol {
    override fun invoke(protocol: DomainPortForwarding.Protocol): PortForwarding.Protocol {
        // The when is exhaustive, mirroring ProtocolToDomainMapper.
        return when (protocol) {
            DomainPortForwarding.Protocol.TCP -> PortForwarding.Protocol.TCP
            DomainPortForwarding.Protocol.UDP -> PortForwarding.Protocol.UDP
        }
    }
}
