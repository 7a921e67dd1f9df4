/*
 * Builds the display values for the port forwarding edit form from a PortForwardingConfig. The
 * source IP and ports become text through SourceIpToString and PortForwardingPortToString, and the
 * protocol becomes a string resource id. The confirm button label depends on isNew.
 */
package networkapp.presentation.network.lan.port.edit.config.mapper

import fr.evlevel.network.R

import kotlin.jvm.functions.Function1

import networkapp.presentation.network.lan.port.common.mapper.PortForwardingPortToString
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfigUi

class PortForwardingConfigToUiMapper : Function1<PortForwardingConfig, PortForwardingConfigUi> {
    override operator fun invoke(p: PortForwardingConfig): PortForwardingConfigUi {
        val sourceIp = SourceIpToString.invoke(p.sourceIp)
        // A null or empty hostname falls back to the target IP, so the field always shows a name
        // or an address.
        val targetIpName = p.hostname?.takeIf { it.isNotEmpty() } ?: p.targetIp
        val sourcePort = PortForwardingPortToString.invoke(p.sourcePort)
        val targetPort = PortForwardingPortToString.invoke(p.targetPort)
        // The target port field is enabled only when the source port renders to a non-empty
        // string.
        return PortForwardingConfigUi(
            sourceIp = sourceIp,
            targetIpName = targetIpName,
            sourcePort = sourcePort,
            targetPort = targetPort,
            enableTargetPort = sourcePort.isNotEmpty(),
            protocol = ProtocolToStringRes(p.protocol),
            comment = p.comment,
            validateButton = if (p.isNew)
                R.string.port_forward_config_add_forwarding
            else
                R.string.port_forward_config_edit_forwarding,
        )
    }
}
