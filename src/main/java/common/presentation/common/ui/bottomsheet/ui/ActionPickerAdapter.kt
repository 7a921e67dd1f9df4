/*
 * Adapter for the action picker list that chooses a view holder from each item's view type.
 * MAIN_MORE and MAIN inflate the main row layout, while SECONDARY uses its own layout.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItem
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class ActionPickerAdapter(itemClickEvent: (View, ActionPickerListItem) -> Unit) :
    ItemListAdapter<ActionPickerListItem>(itemClickEvent) {

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // The enum ordinal serves as the view type id, so it must match the lookup in
        // onCreateViewHolder.
        return data.viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The int is turned back into ViewType through values(). Reordering the enum changes the
        // ids but keeps this mapping consistent.
        return when (ActionPickerListItem.ViewType.values()[viewType]) {
            ActionPickerListItem.ViewType.MAIN_MORE -> ActionMainViewHolder.More(
                LayoutInflater.from(parent.context).inflate(R.layout.action_picker_item_main, parent, false)
            )
            ActionPickerListItem.ViewType.MAIN -> ActionMainViewHolder.Main(
                LayoutInflater.from(parent.context).inflate(R.layout.action_picker_item_main, parent, false)
            )
            ActionPickerListItem.ViewType.SECONDARY -> {
                ActionSecondaryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.action_picker_item, parent, false)
                )
            }
        }
    }
}
