/*
 * Turns port forwarding settings into the flat list a settings screen renders. Each rule is mapped
 * by PortForwardingToUi, and the results are framed by a fixed header item and a section divider.
 * An empty rule list yields a placeholder row instead of rules, and the floating button flag
 * follows the same emptiness check.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.settings.model.PortForwardHeaderItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardPlaceHolderItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardSectionDivider
import networkapp.presentation.network.lan.port.settings.model.PortForwardSettingsItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardSettingsUi
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSettings

class PortForwardSettingsToUi(
    val context: Context,
) : (PortForwardingSettings) -> PortForwardSettingsUi {

    private val portForwardingMapper = PortForwardingToUi(context)

    override fun invoke(settings: PortForwardingSettings): PortForwardSettingsUi {
        val items = settings.portForwardingList.map(portForwardingMapper).toTypedArray<PortForwardSettingsItem>()
        // Order is header, divider, rules, then the optional placeholder; listOfNotNull drops the
        // null slot, so with two rules the list has four entries and with none it has three.
        return listOfNotNull<PortForwardSettingsItem>(
            PortForwardHeaderItem(context.getString(R.string.port_forward_desc), R.drawable.img_redirection),
            PortForwardSectionDivider(
                title = 0,
                text = context.getString(R.string.port_forward_header),
                showDivider = true,
            ),
            *items,
            if (items.isEmpty()) PortForwardPlaceHolderItem else null
        ).run {
            PortForwardSettingsUi(
                items = this as ArrayList<PortForwardSettingsItem>,
                showFloatingButton = items.isNotEmpty()
            )
        }
    }
}
