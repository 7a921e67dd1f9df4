/*
 * Produces the actions for one port forwarding rule. The first action is a toggle whose direction
 * depends on whether the rule is enabled. It is followed by edit, then delete, which uses the
 * warning style. Every action carries the rule id.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.action.model.PortForwardAction
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi

object PortForwardingActions : Function2<String, Boolean, List<PortForwardActionUi>> {
    /**
     * The list always holds three entries in a fixed order. For example, isEnabled = true gives
     * Disable, Edit, Delete, and false gives Enable, Edit, Delete.
     */
    override fun invoke(
        id: String,
        isEnabled: Boolean
    ): List<PortForwardActionUi> = listOf(
        if (isEnabled) PortForwardActionUi.Regular(
            type = PortForwardAction.Disable(id),
            icon = R.drawable.ic_pause,
            name = R.string.port_forward_disable
        ) else PortForwardActionUi.Regular(
            type = PortForwardAction.Enable(id),
            icon = R.drawable.ic_play,
            name = R.string.port_forward_enable
        ),
        PortForwardActionUi.Regular(
            type = PortForwardAction.Edit(id),
            icon = R.drawable.ic_edit,
            name = R.string.port_forward_edit
        ),
        PortForwardActionUi.Warning(
            type = PortForwardAction.Delete(id),
            icon = R.drawable.ic_delete,
            name = R.string.port_forward_delete
        ),
    )
}
