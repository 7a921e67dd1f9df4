/*
 * Builds a bottom-sheet menu of actions for one port-forwarding rule taken from the navigation
 * arguments, and hands the chosen action back to the caller. getActions reads the rule from args
 * and makes a compact title from its hostname or target IP. It offers enable or disable depending
 * on the rule's current state, plus edit and delete. When the user picks an entry, onActionRequest
 * publishes that action under the caller's result key and then closes the sheet.
 */
package networkapp.presentation.network.lan.port.action.ui

import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.action.model.PortForwardAction
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi
import networkapp.presentation.network.lan.port.common.model.PortForwarding

internal class PortForwardActionPickerFragment : ActionPickerBottomSheetDialog<PortForwarding>() {
    private val args: PortForwardActionPickerFragmentArgs by navArgs()

    override fun getActions(): ActionPickerUi<PortForwarding> {
        val context = requireContext()
        val portForward = args.portForwarding
        // The title uses the hostname when there is one and the target IP otherwise. For example,
        // hostname "nas" gives a title built from "nas" with the IP as subtitle. With no hostname,
        // the IP goes in the title and the subtitle stays null, so the IP is never shown twice.
        val title = portForward.hostname?.let {
            context.getString(R.string.port_forward_to, it)
        } ?: context.getString(R.string.port_forward_to, portForward.targetIp)
        val subTitle = if (portForward.hostname == null) null else portForward.targetIp
        val id = portForward.id
        // The first entry is chosen by state: an active rule offers only Disable and an inactive
        // one only Enable. Delete uses the Warning variant.
        val actions = listOf(
            if (portForward.isActive) {
                PortForwardActionUi.Regular(
                    PortForwardAction.Disable(id),
                    R.drawable.ic_pause,
                    R.string.port_forward_disable
                )
            } else {
                PortForwardActionUi.Regular(
                    PortForwardAction.Enable(id),
                    R.drawable.ic_play,
                    R.string.port_forward_enable
                )
            },
            PortForwardActionUi.Regular(
                PortForwardAction.Edit(id),
                R.drawable.ic_edit,
                R.string.port_forward_edit
            ),
            PortForwardActionUi.Warning(
                PortForwardAction.Delete(id),
                R.drawable.ic_delete,
                R.string.port_forward_delete
            )
        )

        // The picker's item list holds just this one rule.
        return ActionPickerUi(
            title,
            actions,
            listOf(portForward),
            titleMode = ActionPickerUi.TitleMode.COMPACT,
            subtitle = subTitle
        )
    }

    override fun onActionRequest(actionType: ActionPickerResult<PortForwarding>) {
        // The result is stored under the key the caller supplied, so the caller reads it back with
        // that same key.
        setNavigationResult(
            args.resultKey,
            actionType.action
        )
        // The sheet closes only after the result has been stored.
        dismiss()
    }
}
