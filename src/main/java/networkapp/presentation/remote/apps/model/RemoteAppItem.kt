/*
 * Holds one app tile's resource ids (string, colour, drawable, dimension) plus its list position;
 * the adapter treats items with equal index as the same entry and sends no change payload.
 */
package networkapp.presentation.remote.apps.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

class RemoteAppItem(
    val index: Int,
    val description: Int,
    val bgColor: Int,
    val image: Int,
    val strokeWidth: Int
) : ItemListAdapter.Item {
    override val viewType = Unit
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean =
        (item as RemoteAppItem).index == (other as RemoteAppItem).index
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
