/*
 * Converts the edit form's port forwarding config into the domain PortForwarding model. The UI
 * protocol maps one to one onto the domain protocol, both ports go through a new
 * PortToDomainMapper, and the source IP choice becomes an address plus an isAllIp flag.
 */
package networkapp.presentation.network.lan.port.edit.config.mapper

import kotlin.jvm.functions.Function1

import networkapp.domain.network.model.PortForwarding
import networkapp.presentation.network.lan.port.common.mapper.PortToDomainMapper
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.common.model.PortForwarding as PortForwardingUi

class PortForwardingConfigToPortForwardingMapper : Function1<PortForwardingConfig, PortForwarding> {
    /**
     * A null id becomes 0, and a present id must be a decimal number because it goes through
     * toLong.
     */
    override operator fun invoke(p: PortForwardingConfig) = PortForwarding(
        id = p.id?.toLong() ?: 0,
        enabled = p.isEnabled,
        protocol = when (p.protocol) {
            PortForwardingUi.Protocol.TCP -> PortForwarding.Protocol.TCP
            PortForwardingUi.Protocol.UDP -> PortForwarding.Protocol.UDP
        },
        wanPort = PortToDomainMapper().invoke(p.sourcePort),
        srcIp = p.sourceIp.let { ip ->
            when (ip) {
                // Any carries no address; only Custom passes its address through, with isAllIp
                // false.
                PortForwardingSourceIp.Any -> PortForwarding.SourceIp(
                    ip = null,
                    isAllIp = true
                )
                is PortForwardingSourceIp.Custom -> PortForwarding.SourceIp(
                    ip = ip.ip,
                    isAllIp = false
                )
                // NotSet is sent exactly like Any, with no address and isAllIp true, so an unset
                // source means all sources.
                PortForwardingSourceIp.NotSet -> PortForwarding.SourceIp(
                    ip = null,
                    isAllIp = true
                )
            }
        },
        targetIp = p.targetIp,
        targetPort = PortToDomainMapper().invoke(p.targetPort),
        comment = p.comment,
        hostname = p.hostname
    )
}
