/*
 * Converts the API port forwarding protocol into the domain protocol, one constant per case.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import networkapp.domain.network.model.PortForwarding

object ProtocolToDomainMapper : (PortForwardingConfig.Protocol) -> PortForwarding.Protocol {

    /**
     * The when has no else branch, so it must cover every API constant or compilation fails.
     */
    override fun invoke(protocol: PortForwardingConfig.Protocol): PortForwarding.Protocol = when (protocol) {
        PortForwardingConfig.Protocol.tcp -> PortForwarding.Protocol.TCP
        PortForwardingConfig.Protocol.udp -> PortForwarding.Protocol.UDP
    }
}
