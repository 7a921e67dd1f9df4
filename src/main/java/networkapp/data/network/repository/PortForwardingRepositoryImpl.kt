/*
 * Reads and updates the port forwarding rules of a box, through the OS service built from the
 * stored configuration for the given box id. Listing runs the configuration request and maps the
 * result into domain PortForwarding values with PortForwardingConfigToDomainMapper. Editing goes
 * the other way by hand: it builds a PortForwardingConfigData from a PortForwarding and sends it
 * under that rule's id. The configuration is loaded again on each call, so no service or state is
 * kept between calls.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import fr.evlevel.android.fbxosapi.api.requestdata.PortForwardingConfigData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import networkapp.data.network.mapper.PortForwardingConfigToDomainMapper
import networkapp.domain.network.model.PortForwarding

/**
 * Implementation of port forwarding repository
 */
class PortForwardingRepositoryImpl(val preferences: FbxConfigurationRepository) {

    /**
     * Get port forwarding list
     */
    suspend fun getPortForwardingList(boxId: String) =
            EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
            .getPortForwardingConfiguration()
            .exec()
            .map(PortForwardingConfigToDomainMapper())

    /**
     * Edit port forwarding
     */
    suspend fun editPortForwarding(boxId: String, forwarding: PortForwarding) {
        // forwarding.id picks the rule to change, and every field below is sent as its new value.
        // Ranges are cut to their bounds, so a wanPort of 8000..8010 gives wanPortStart 8000 and
        // wanPortEnd 8010, while only the first value of targetPort is sent as lanPort.
        EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
                .editPortForwardingConfiguration(
                        id = forwarding.id,
                        config = PortForwardingConfigData(
                                enabled = forwarding.enabled,
                                ipProto = when (forwarding.protocol) {
                                    // This when has no else branch, so a new domain protocol must
                                    // be mapped here before the code compiles.
                                    PortForwarding.Protocol.TCP -> PortForwardingConfig.Protocol.tcp
                                    PortForwarding.Protocol.UDP -> PortForwardingConfig.Protocol.udp
                                },
                                wanPortStart = forwarding.wanPort.first,
                                wanPortEnd = forwarding.wanPort.last,
                                lanIp = forwarding.targetIp,
                                lanPort = forwarding.targetPort.first,
                                // "0.0.0.0" allows any source address
                                srcIp = if (forwarding.srcIp.isAllIp) {
                                    "0.0.0.0"
                                } else {
                                    forwarding.srcIp.ip
                                },
                                comment = forwarding.comment
                        )
                ).exec()
    }

}
