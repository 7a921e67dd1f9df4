/*
 * One static lease's row.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem

data class StaticLeaseItem(
    val id: String,
    val name: String?,
    val mac: String,
    val ip: String,
    val description: String?,
    val iconUrl: String?
) : CustomListItem(0), DhcpSettingsItem {

    /**
     * Two rows count as the same item when their lease ids match, even if other fields differ.
     * Both arguments must be StaticLeaseItem, or the casts throw.
     */
    override fun <T : ItemListAdapter.Item> same(old: T, new: T): Boolean =
        (old as StaticLeaseItem).id == (new as StaticLeaseItem).id
}
