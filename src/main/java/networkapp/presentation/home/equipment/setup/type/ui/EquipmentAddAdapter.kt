/*
 * Adapter for the equipment-type list. getItemViewType reports each item's view type as its enum
 * ordinal, and onCreateViewHolder maps that number back to choose a layout. Titles get a
 * TitleViewHolder and icon rows get an EquipmentDeviceViewHolder, while click handling is passed
 * to ItemListAdapter.
 */
package networkapp.presentation.home.equipment.setup.type.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.components.list.viewholder.TitleViewHolder
import fr.evlevel.network.R

class EquipmentAddAdapter(
    onItemClick: (View, AbstractListItem) -> Unit,
    itemType: Int
) : ItemListAdapter<AbstractListItem>(onItemClick) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (val type = AbstractListItem.ViewType.valueOf(viewType)) {
        AbstractListItem.ViewType.TITLE -> TitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_title_item, parent, false)
        )
        AbstractListItem.ViewType.INFO_WITH_ICON -> EquipmentDeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.equipment_list_item, parent, false)
        )
        else -> {
            // Any other view type fails as soon as its holder is created, so a new item kind added
            // to the list also needs a branch here.
            throw UnsupportedOperationException("$type is not handled")
        }
    }
}
