/*
 * Maps each UI protocol, TCP or UDP, to the string resource id of its label in the form's protocol
 * field.
 */
package networkapp.presentation.network.lan.port.edit.config.mapper

import fr.evlevel.network.R

import kotlin.jvm.functions.Function1

import networkapp.presentation.network.lan.port.common.model.PortForwarding

object ProtocolToStringRes : Function1<PortForwarding.Protocol, Int> {
    override fun invoke(p: PortForwarding.Protocol) = when (p) {
        PortForwarding.Protocol.TCP -> R.string.port_forward_config_parameters_protocol_tcp
        PortForwarding.Protocol.UDP -> R.string.port_forward_config_parameters_protocol_udp
    }
}
