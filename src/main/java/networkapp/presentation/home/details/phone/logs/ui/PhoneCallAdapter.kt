/*
 * Adapter for the phone log list with two kinds of row. The ordinal of each item's ViewType enum
 * is used as the view type int, and onCreateViewHolder maps that int back through entries to
 * inflate either the call layout or the filter layout with its holder. Clicks go through the
 * onAction callback passed to ItemListAdapter.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.logs.model.PhoneListItem

class PhoneCallAdapter(onClick: ((view: View, item: PhoneListItem) -> Unit)? = null) :
    ItemListAdapter<PhoneListItem>(onAction = onClick) {

    override fun getItemViewType(position: Int): Int {
        // The cast fails if an item's viewType is not a PhoneListItem.ViewType. The ordinal and
        // entries lookups work together only while both use the same enum order.
        return (getItem(position).viewType as PhoneListItem.ViewType).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeIndex: Int): RecyclerView.ViewHolder {
        // This when covers every enum entry, so adding a ViewType needs a new branch here.
        return when (PhoneListItem.ViewType.entries[viewTypeIndex]) {
            PhoneListItem.ViewType.CALL -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.phone_logs_item, parent, false)
                PhoneCallViewHolder(view)
            }

            PhoneListItem.ViewType.FILTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.phone_filter_item, parent, false)
                FilterHeaderViewHolder(view)
            }
        }
    }
}
