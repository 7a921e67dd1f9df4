/*
 * Screen state holding the ordered rows and whether to show the floating button.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class DhcpSettingsUi(
    val items: ArrayList<ItemListAdapter.Item>,
    val showFloatingButton: Boolean
)
