/*
 * Models one DNS server row: its index, header text, address and an optional error value.
 */
package networkapp.presentation.network.lan.dhcp.dns.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DnsItem(
    val index: Int,
    val header: ParametricStringUi,
    val ip: String,
    val error: Int?,
    override val viewType: Unit
) : ItemListAdapter.Item {
    /**
     * Both items must be DnsItem or the casts throw; two rows count as the same when their index
     * alone matches.
     */
    override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
        return (item1 as DnsItem).index == (item2 as DnsItem).index
    }

    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? {
        return null
    }
}
