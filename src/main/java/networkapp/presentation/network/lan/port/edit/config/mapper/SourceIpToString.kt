/*
 * Turns the source IP choice into display text: Any and NotSet both show the all-sources resource
 * string, while Custom shows its own address as a raw string.
 */
package networkapp.presentation.network.lan.port.edit.config.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import kotlin.jvm.functions.Function1

import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

object SourceIpToString : Function1<PortForwardingSourceIp, ParametricStringUi> {
    override operator fun invoke(p: PortForwardingSourceIp) = when (p) {
        PortForwardingSourceIp.Any,
        PortForwardingSourceIp.NotSet -> ParametricStringUi(
            ParametricStringUi.StringResource(
                R.string.port_forward_config_parameters_source_ip_all,
            ),
            emptyList(),
            false,
        )
        is PortForwardingSourceIp.Custom -> ParametricStringUi(
            ParametricStringUi.RawString(
                p.ip,
            ),
            emptyList(),
            false,
        )
    }
}
