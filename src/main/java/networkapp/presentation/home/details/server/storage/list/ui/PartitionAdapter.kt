/*
 * Adapter of the partition list. It forwards the click and selection callbacks to the library
 * base. For every custom row, whatever its view type, it inflates the partition row layout into a
 * PartitionViewHolder.
 */
package networkapp.presentation.home.details.server.storage.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

import networkapp.presentation.home.details.server.storage.list.model.PartitionListItem

class PartitionAdapter(
    onItemClickListener: ((View, PartitionListItem) -> Unit)?,
    selectionObserver: ((View, Int, PartitionListItem) -> Unit)?,
) : AbstractListItemAdapter<PartitionListItem>(onItemClickListener, selectionObserver) {

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        // The parent is passed only for layout params; attachToRoot is false because the list
        // attaches the row itself.
        return PartitionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.partition_list_item, parent, false)
        )
    }
}
