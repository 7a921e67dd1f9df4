/*
 * Converts a box port forwarding rule into the domain model. Protocol and source IP go through
 * helper mappers, and start and end ports become ranges in which a missing port is written as -1.
 * The hostname is kept only when it is non-empty and differs from the LAN IP.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import networkapp.domain.network.model.PortForwarding

/**
 * Mapper for [PortForwardingConfig] to [PortForwarding]
 */
class PortForwardingConfigToDomainMapper : (PortForwardingConfig) -> PortForwarding {
    private val sourceIpMapper = StringToSourceIpMapper()

    /**
     * Convert [PortForwardingConfig] to [PortForwarding]
     * @return [PortForwarding]
     */
    override fun invoke(config: PortForwardingConfig)  = PortForwarding(
        id = config.id,
        enabled = config.enabled,

        protocol = ProtocolToDomainMapper(config.ipProto),

        wanPort = (config.wanPortStart ?: -1)..(config.wanPortEnd ?: -1),

        srcIp = sourceIpMapper(config.srcIp),

        targetIp = config.lanIp,
        targetPort = (config.lanPort ?: -1).let { start ->
            start..if (config.wanPortStart == null || config.wanPortEnd == null || config.lanPort == null) {
                -1
            } else {
                // The target range keeps the width of the WAN range: lanPort 8080 with WAN ports
                // 80..90 gives 8080..8090. If any of the three ports is null the end is -1, and a
                // null lanPort also makes the start -1.
                start + config.wanPortEnd!! - config.wanPortStart!!
            }
        },

        comment = config.comment,
        hostname = config.hostname?.takeUnless { it == config.lanIp || it.isNullOrEmpty() },
    )
}
