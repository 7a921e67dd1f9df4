/*
 * Builds the list of picker actions for one port-forwarding entry, based on whether that entry is
 * enabled. The mapper is itself a function of an id and a flag, so callers invoke it directly.
 * Each returned item wraps a PortForwardAction carrying that same id, plus an icon and a label
 * resource.
 */
package networkapp.presentation.network.lan.port.action.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.lan.port.action.model.PortForwardAction.Delete
import networkapp.presentation.network.lan.port.action.model.PortForwardAction.Disable
import networkapp.presentation.network.lan.port.action.model.PortForwardAction.Edit
import networkapp.presentation.network.lan.port.action.model.PortForwardAction.Enable
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi.Regular
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi.Warning

class PortForwardingActions : (String, Boolean) -> List<PortForwardActionUi> {
    override fun invoke(id: String, enabled: Boolean): List<PortForwardActionUi> =
        if (enabled) {
            // For an enabled entry, the first item turns it off and all three items use the
            // Regular style. For example, invoke("a", true) yields Disable("a"), Edit("a") and
            // Delete("a").
            listOf(
                Regular(Disable(id), R.drawable.ic_nounours, R.string.port_forwarding_list_item_action_disable),
                Regular(Edit(id), R.drawable.ic_edit, R.string.port_forwarding_list_item_action_edit),
                Regular(Delete(id), R.drawable.ic_trash, R.string.port_forwarding_list_item_action_delete),
            )
        } else {
            // For a disabled entry, the first item turns it on, and only in this branch is Delete
            // styled as Warning. Both branches keep the order toggle, edit, delete.
            listOf(
                Regular(Enable(id), R.drawable.ic_nounours, R.string.port_forwarding_list_item_action_enable),
                Regular(Edit(id), R.drawable.ic_edit, R.string.port_forwarding_list_item_action_edit),
                Warning(Delete(id), R.drawable.ic_trash, R.string.port_forwarding_list_item_action_delete),
            )
        }
}
