package networkapp.presentation.network.lan.port.common.mapper

import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwarding

class ProtocolToDomainMapper : (PortForwarding.Protocol) -> DomainPortForwarding.Protocol {
    override fun invoke(protocol: PortForwarding.Protocol): DomainPortForwarding.Protocol {
        // The when is exhaustive, so a new protocol must be added here before this compiles.
        return when (protocol) {
            PortForwarding.Protocol.TCP -> DomainPortForwarding.Protocol.TCP
            PortForwarding.Protocol.UDP -> DomainPortForwarding.Protocol.UDP
        }
    }
}
