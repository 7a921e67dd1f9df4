/*
 * Lets a RecyclerView show header, box-type and other-box rows. Each item's ViewType enum is
 * handed to RecyclerView as its ordinal, then turned back into the enum to pick the layout and
 * view holder.
 */
package common.presentation.pairing.boxtype.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.pairing.boxtype.model.BoxTypeSelectionListItem
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class BoxTypeSelectionAdapter(
    itemClickListener: ((view: View, item: BoxTypeSelectionListItem) -> Unit)? = null,
) : ItemListAdapter<BoxTypeSelectionListItem>(itemClickListener) {

    /**
     * The ordinal is mapped back through entries in onCreateViewHolder, so both sides always agree
     * on the enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)
            .viewType
            .ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when is an expression over the enum, so a new ViewType entry won't compile until it
        // gets a holder here.
        return when (BoxTypeSelectionListItem.ViewType.entries[viewType]) {
            BoxTypeSelectionListItem.ViewType.HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_title_item,
                    parent,
                    false
                )
            )
            BoxTypeSelectionListItem.ViewType.BOX_TYPE -> TypeItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.pairing_box_type_list_item,
                    parent,
                    false
                )
            )
            BoxTypeSelectionListItem.ViewType.OTHER_BOX -> OtherBoxViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.pairing_box_type_other_list_item,
                    parent,
                    false
                )
            )
        }
    }
}
