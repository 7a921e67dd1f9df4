/*
 * Converts a UI port value into an IntRange in the same way as PortForwardingPortToDomainMapper:
 * NotSet becomes -1..-1, Unique p becomes p..p and Range becomes start..end.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

class PortToDomainMapper : (PortForwardingPort) -> IntRange {
    override fun invoke(portRange: PortForwardingPort): IntRange {
        val ports = when (portRange) {
            PortForwardingPort.NotSet -> -1 to -1
            is PortForwardingPort.Range -> {
                // Non-numeric text throws NumberFormatException. A start larger than the end, such
                // as 90 and 80, gives an empty IntRange.
                portRange.start.toInt() to portRange.end.toInt()
            }
            is PortForwardingPort.Unique -> {
                portRange.port.toInt().let { it to it }
            }
        }

        return ports.first..ports.second
    }
}
