/*
 * Shows diagnostic items in a RecyclerView with two row kinds, using each item's view type enum to
 * pick the view holder. The click callback is passed unchanged to the base ItemListAdapter.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem

class DiagnosticResultListAdapter(onItemClick: (View, BaseDiagnosticItem) -> Unit) :
    ItemListAdapter<BaseDiagnosticItem>(onItemClick) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the RecyclerView view type. An item whose viewType is not a
        // DiagnosticListItem.ViewType throws ClassCastException here.
        return (getItem(position).viewType as DiagnosticListItem.ViewType).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Looking up the entry and taking its ordinal gives back viewType itself, and an
        // out-of-range value throws. Ordinal 0 gets the collapsed OK holder and 1 the result
        // holder, so reordering the enum changes which holder is built. Both inflate the same
        // layout.
        return when (DiagnosticListItem.ViewType.entries[viewType].ordinal) {
            0 -> {
                DiagnosticCollapsedOkResultsListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.diagnostic_list_item, parent, false)
                )
            }
            1 -> {
                DiagnosticResultListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.diagnostic_list_item, parent, false)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
