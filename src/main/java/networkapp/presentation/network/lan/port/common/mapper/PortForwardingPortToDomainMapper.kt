/*
 * Converts a UI port value into an IntRange. NotSet becomes -1..-1, a Range becomes start..end and
 * a Unique port p becomes p..p.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

class PortForwardingPortToDomainMapper : (PortForwardingPort) -> IntRange {

    override fun invoke(portConfig: PortForwardingPort): IntRange {
        val ports = when (portConfig) {
            PortForwardingPort.NotSet -> -1 to -1
            is PortForwardingPort.Range -> {
                // toInt throws NumberFormatException on text that is not a number. For example,
                // "80" and "90" give 80..90.
                portConfig.start.toInt() to portConfig.end.toInt()
            }
            is PortForwardingPort.Unique -> {
                portConfig.port.toInt().let { it to it }
            }
        }

        return ports.first..ports.second
    }
}
