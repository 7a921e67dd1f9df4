package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import networkapp.domain.network.model.PortForwarding

/**
 * Mapper for [PortForwarding.Protocol] to [PortForwardingConfig.Protocol]
 */
class ProtocolToDataMapper : (PortForwarding.Protocol) -> PortForwardingConfig.Protocol {
    /**
     * Convert [PortForwarding.Protocol] to [PortForwardingConfig.Protocol]
     * @return [PortForwardingConfig.Protocol]
     */
    override fun invoke(protocol: PortForwarding.Protocol): PortForwardingConfig.Protocol = TODO()
}
