/*
 * Recycler adapter for the bandwidth picker that maps each row's type to a view holder. Message
 * rows inflate the bandwidth message layout, and choice rows inflate the shared picker choice
 * layout.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerChoiceViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioBandwidthChoice

internal class BandwidthPickerAdapter(
    onClickListener: (View, PickerListItem) -> Unit,
    spanCount: Int
) :
    ItemListAdapter<PickerListItem>(onClickListener) {
    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder turns it back into the enum
     * through entries.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as PickerListItem).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (PickerListItem.Type.entries[viewType]) {
            PickerListItem.Type.MESSAGE -> {
                MessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.bandwidth_picker_message, parent, false)
                )
            }

            PickerListItem.Type.CHOICE ->
                PickerChoiceViewHolder<RadioBandwidthChoice>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.picker_choice_item, parent, false)
                )

            else -> {
                // This list cannot display any other row type, so an unexpected item fails as soon
                // as its holder is created.
                throw IllegalArgumentException("${PickerListItem.Type.entries[viewType]} is no handled in BandwidthPickerAdapter")
            }
        }
    }
}
