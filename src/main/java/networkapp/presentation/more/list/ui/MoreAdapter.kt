/*
 * Extends the shared list adapter for MoreListItem rows and can pass tap and long-press callbacks
 * to the base class. It handles only custom view holders.
 */
package networkapp.presentation.more.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.more.list.model.MoreListItem

class MoreAdapter : AbstractListItemAdapter<MoreListItem> {
    constructor() : super()
    constructor(
        onAction: ((View, MoreListItem) -> Unit)?,
        onLongPress: ((View, Int, MoreListItem) -> Unit)?,
    ) : super(onAction, onLongPress)

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        // The viewType is ignored, so every custom row uses this layout and NetworkViewHolder.
        // Passing false returns the view unattached, and the parent supplies only its layout
        // params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.more_network_item, parent, false)
        return NetworkViewHolder(view)
    }
}
