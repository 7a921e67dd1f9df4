/*
 * Extends ItemListAdapter for device detail lists. Each item's view type is the ordinal of its
 * viewType, and every row, whatever its type, is inflated into a TextViewHolder with the single
 * text layout.
 */
package networkapp.presentation.device.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.viewholder.TextViewHolder
import fr.evlevel.network.R

class DeviceDetailAdapter(
    onClicked: Function2<*, *, *>?,
    flags: Int,
) : ItemListAdapter(onClicked, flags) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_single_text, parent, false),
    )
}
