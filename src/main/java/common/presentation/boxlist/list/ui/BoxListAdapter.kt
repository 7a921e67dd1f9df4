/*
 * Supplies rows for the box list; the base adapter handles click and long-click dispatch, and this
 * class only builds the row holder from the box_list_item layout.
 */
package common.presentation.boxlist.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.boxlist.list.model.BoxListItem
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

/**
 * The constructor takes the long-click listener first but passes the two listeners to the base in
 * the opposite order.
 */
class BoxListAdapter(
        longClickListener: ((View, Int, BoxListItem) -> Unit)? = null,
        clickListener: ((View, BoxListItem) -> Unit)? = null
) : AbstractListItemAdapter<BoxListItem>(clickListener, longClickListener) {

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        // The row is inflated against the parent but not attached to it, so it gets the parent's
        // layout params and the list attaches it later.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.box_list_item, parent, false)
        return BoxViewHolder(view!!)
    }
}
