/*
 * Builds the ports line of a rule row from its source and target ports.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.mapper.PortForwardingPortToString
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

/**
 * Used to transform source and target [PortForwardingPort] to formatted [String].
 */
internal class PortsToString(
    private val context: Context,
) : (PortForwardingPort, PortForwardingPort) -> String {

    /**
     * Each port is formatted on its own by PortForwardingPortToString and joined source first with
     * an arrow, and the joined text fills the single argument of the port_forward_ports string.
     */
    override fun invoke(source: PortForwardingPort, target: PortForwardingPort): String =
        context.getString(
            R.string.port_forward_ports,
            "${PortForwardingPortToString(source)} ➞ ${PortForwardingPortToString(target)}"
        )

}
