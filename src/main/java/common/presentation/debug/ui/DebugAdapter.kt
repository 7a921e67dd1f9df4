/*
 * Adapter for the debug list. It hands the click and long-press callbacks to the base adapter.
 * Each custom row is inflated from the debug item layout and wrapped in a DebugItemViewHolder.
 */
package common.presentation.debug.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.debug.model.DebugListItemBase
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import kotlin.Unit

class DebugAdapter(
        onItemClickListener: ((View, DebugListItemBase) -> Unit)?,
        onLongPress: ((View, Int, DebugListItemBase) -> Unit)? = null
) : AbstractListItemAdapter<DebugListItemBase>(onItemClickListener, onLongPress) {
    override fun onCreateCustomViewHolder(
            parent: ViewGroup, viewType: Int
    ): ItemViewHolder<out CustomListItem> {
        // Passing attachToRoot as false takes the layout params from the parent but leaves adding
        // the view to the list.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.debug_list_item, parent, false
        )
        return DebugItemViewHolder(view)
    }
}
