package networkapp.presentation.network.lan.port.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.action.model.PortForwardAction
import networkapp.presentation.network.lan.port.action.model.PortForwardActionUi

/**
 * Builds the actions for one port forward, all bound to the same id. Always three entries: the
 * toggle first, then edit, then delete.
 */
object PortForwardingActions : Function2<String, Boolean, List<PortForwardActionUi>> {
    override fun invoke(
        id: String,
        isEnabled: Boolean
    ): List<PortForwardActionUi> = listOf(
        if (isEnabled) PortForwardActionUi.Regular(
            action = PortForwardAction.Disable(id),
            drawableRes = R.drawable.ic_pause,
            textRes = R.string.port_forward_disable
        ) else PortForwardActionUi.Regular(
            action = PortForwardAction.Enable(id),
            drawableRes = R.drawable.ic_play,
            textRes = R.string.port_forward_enable
        ),
        PortForwardActionUi.Regular(
            action = PortForwardAction.Edit(id),
            drawableRes = R.drawable.ic_edit,
            textRes = R.string.port_forward_edit
        ),
        PortForwardActionUi.Warning(
            action = PortForwardAction.Delete(id),
            drawableRes = R.drawable.ic_delete,
            textRes = R.string.port_forward_delete
        ),
    )
}
