/*
 * Converts a port model into the source-port form state. Only the fields of the matching mode are
 * filled, the others are blanked, and the unique-or-range toggle is set to match.
 */
package networkapp.presentation.network.lan.port.edit.source.port.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.edit.source.port.model.PortForwardingSourcePortUi

class PortForwardingSourcePortToUiMapper : (PortForwardingPort) -> PortForwardingSourcePortUi {
    override fun invoke(sourcePort: PortForwardingPort) = when (sourcePort) {
        is PortForwardingPort.Unique -> PortForwardingSourcePortUi(
            uniquePort = sourcePort.port,
            rangePortStart = "",
            rangePortEnd = "",
            isUniqueChecked = true,
        )
        is PortForwardingPort.Range -> PortForwardingSourcePortUi(
            uniquePort = "",
            rangePortStart = sourcePort.start,
            rangePortEnd = sourcePort.end,
            isUniqueChecked = false,
        )
        // An unset port gives an empty form with unique mode preselected.
        PortForwardingPort.NotSet -> PortForwardingSourcePortUi(
            uniquePort = "",
            rangePortStart = "",
            rangePortEnd = "",
            isUniqueChecked = true,
        )
    }
}
