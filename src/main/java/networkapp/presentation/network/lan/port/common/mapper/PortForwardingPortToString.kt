/*
 * Renders a UI port value as text. NotSet gives an empty string, a range gives "[start:end]" (for
 * example "[80:90]"), and a unique port returns its own text unchanged.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

object PortForwardingPortToString : (PortForwardingPort) -> String {
    override fun invoke(range: PortForwardingPort): String {
        return when (range) {
            PortForwardingPort.NotSet -> ""
            is PortForwardingPort.Range -> {
                "[${range.start}:${range.end}]"
            }
            is PortForwardingPort.Unique -> {
                range.port
            }
        }
    }
}
