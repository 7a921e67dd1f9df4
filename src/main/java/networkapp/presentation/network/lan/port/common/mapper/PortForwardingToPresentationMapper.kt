/*
 * Converts a domain port-forwarding rule into the presentation model. It returns null when the
 * rule has no target IP.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwarding

class PortForwardingToPresentationMapper : (DomainPortForwarding) -> PortForwarding? {
    private val sourceIpMapper = SourceIpToUiMapper()

    override fun invoke(config: DomainPortForwarding): PortForwarding? {
        // A rule whose targetIp is null yields null, so callers must filter out or handle those
        // results.
        return config.targetIp?.let {
            // The id becomes a string. Both ports go through PortForwardingPortToUiMapper, so
            // -1..-1 becomes NotSet. The source IP goes through the mapper instance held in this
            // class.
            PortForwarding(
                id = config.id.toString(),
                isActive = config.enabled,
                ipProto = when (config.protocol) {
                    DomainPortForwarding.Protocol.TCP -> PortForwarding.Protocol.TCP
                    DomainPortForwarding.Protocol.UDP -> PortForwarding.Protocol.UDP
                },
                sourcePort = PortForwardingPortToUiMapper().invoke(config.wanPort),
                sourceIp = sourceIpMapper.invoke(config.srcIp),
                targetIp = it,
                targetPort = PortForwardingPortToUiMapper().invoke(config.targetPort),
                comment = config.comment,
                hostname = config.hostname
            )
        }
    }
}
