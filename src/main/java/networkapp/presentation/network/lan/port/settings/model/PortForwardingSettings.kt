/*
 * Input to the settings mapper: the forwarding rules plus the gateway IP and netmask.
 */
package networkapp.presentation.network.lan.port.settings.model

import networkapp.presentation.network.lan.port.common.model.PortForwarding

data class PortForwardingSettings(
    val portForwardingList: List<PortForwarding>,
    val gatewayIp: String,
    val netmask: String
)
