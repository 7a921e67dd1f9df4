/*
 * Turns an IntRange back into a UI port value, reversing the -1..-1, p..p and start..end encoding
 * used by the domain mappers.
 */
package networkapp.presentation.network.lan.port.common.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

class PortForwardingPortToUiMapper : (IntRange) -> PortForwardingPort {

    override fun invoke(portRange: IntRange): PortForwardingPort {
        val end = portRange.last
        return portRange.first.let { start ->
            when {
                // This check must come before the equality check, because -1..-1 would otherwise
                // match the start == end branch and become Unique("-1").
                start == -1 && end == -1 -> PortForwardingPort.NotSet
                // For example, 443..443 becomes Unique("443"), while 80..90 falls through to
                // Range("80", "90").
                start == end -> PortForwardingPort.Unique(port = start.toString())
                else -> PortForwardingPort.Range(
                    start = start.toString(),
                    end = end.toString(),
                )
            }
        }
    }
}
