/*
 * Builds view holders for the connection log's custom list items by view type, and hands the
 * render and click callbacks to the base adapter.
 */
package networkapp.presentation.home.connection.log.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

/**
 * Connexion log adapter.
 *
 */
class ConnectionLogAdapter(onItemRendered: ((View, ItemListAdapter.Item) -> Unit)?, onItemClick: ((View, Int, ItemListAdapter.Item) -> Unit)?) :
    AbstractListItemAdapter<ItemListAdapter.Item>(onItemRendered, onItemClick) {

    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<out CustomListItem> {
        // SectionHeaderItem passes 0 and LogItem passes 1 to CustomListItem, matching these
        // branches; any other view type throws IllegalArgumentException.
        return when (viewType) {
            // Inflates against parent so the layout params resolve, but with attachToRoot false,
            // so the view is returned unattached.
            0 -> SectionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.connection_log_section_header,
                    parent,
                    false
                )
            )

            // Rows with view type 1 use the connection_log_item layout in a LogViewHolder.
            1 -> LogViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.connection_log_item,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Wrong custom index $viewType")
        }
    }
}
