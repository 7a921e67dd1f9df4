/*
 * Maps one port forwarding rule to a list row, delegating the port text and the status label and
 * colour to their own mappers, each created once with the same context.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.settings.model.PortForwardItem

/**
 * Used to transform [PortForwarding] data into [PortForwardItem] objects.
 */
class PortForwardingToUi(
    val context: Context,
) : (PortForwarding) -> PortForwardItem {

    private val portsMapper = PortsToString(context)
    private val statusMapper = StatusMapper(context)

    /**
     * The title falls back to the target IP when no hostname is known, and the IP is also kept as
     * its own field.
     */
    override fun invoke(forward: PortForwarding): PortForwardItem = forward.run {
        PortForwardItem(
            forward.id,
            context.getString(R.string.port_forward_to, hostname ?: targetIp),
            targetIp,
            portsMapper.invoke(forward.sourcePort, forward.targetPort),
            comment,
            statusMapper(isActive)
        )
    }

}
