/*
 * Builds the equipment list rows and hands the optional click callback to the ItemListAdapter
 * base.
 */
package networkapp.presentation.home.equipment.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

import networkapp.presentation.home.equipment.list.model.EquipmentListItem

class EquipmentAdapter(
    callback: ((View, EquipmentListItem) -> Unit)? = null
) : ItemListAdapter<EquipmentListItem>(callback) {

    /**
     * viewType is ignored, so every row uses the same layout; the row gets its layout params from
     * parent but is not attached to it here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EquipmentItemViewHolder =
        EquipmentItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.equipment_list_item, parent, false)
        )
}
