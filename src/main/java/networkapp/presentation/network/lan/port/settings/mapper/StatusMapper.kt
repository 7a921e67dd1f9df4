/*
 * Turns a rule's active flag into the label and colour shown for its status.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.settings.model.PortForwardItem

/**
 * Used to transform a [Boolean] active state into a [PortForwardItem.Status].
 */
class StatusMapper(
    val context: Context,
) : (Boolean) -> PortForwardItem.Status {

    /**
     * Colours come from theme attributes resolved through the context, so they follow the current
     * theme: active gives the enabled label with colorOk, inactive the disabled label with
     * colorWarning.
     */
    override fun invoke(isActive: Boolean): PortForwardItem.Status =
        if (isActive) PortForwardItem.Status(
            R.string.port_forward_enabled,
            context.resolveColor(R.attr.colorOk)
        )
        else PortForwardItem.Status(R.string.port_forward_disabled, context.resolveColor(R.attr.colorWarning))
}
