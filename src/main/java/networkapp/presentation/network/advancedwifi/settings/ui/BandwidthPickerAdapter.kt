/*
 * Picks a row layout for each bandwidth picker item from its type: MESSAGE items get the bandwidth
 * message layout and CHOICE items get the shared picker choice row.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerChoiceViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioBandwidthChoice

/**
 * [BandwidthPickerAdapter] is a specialized picker adapter for bandwidth picker, allowing to inflate an
 * additional message if needed
 */
internal class BandwidthPickerAdapter(
    listener: (View, PickerListItem) -> Unit,
) : ItemListAdapter<PickerListItem>(listener) {
    /**
     * The view type is the ordinal of the item's type, so onCreateViewHolder can map it back
     * through the entries list.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as PickerListItem).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (val type = PickerListItem.Type.entries[viewType]) {
            PickerListItem.Type.MESSAGE -> MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.bandwidth_picker_message, parent, false)
            )
            PickerListItem.Type.CHOICE -> PickerChoiceViewHolder<RadioBandwidthChoice>(
                LayoutInflater.from(parent.context).inflate(R.layout.picker_choice_item, parent, false)
            )
            else -> throw IllegalArgumentException("$type is no handled in BandwidthPickerAdapter")
        }
}
