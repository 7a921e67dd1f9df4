/*
 * Builds the rows of the bandwidth picker list. Each item's view type is the ordinal of its
 * PickerListItem.Type, and onCreateViewHolder turns that ordinal back into the enum to pick a
 * layout. Message rows inflate bandwidth_picker_message into a MessageViewHolder. Choice rows
 * inflate picker_choice_item into a PickerChoiceViewHolder. Any other type fails as soon as its
 * holder is created.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerChoiceViewHolder
import fr.evlevel.network.R

internal class BandwidthPickerAdapter(
    onItemClick: ((View, PickerListItem) -> Unit)? = null
) : ItemListAdapter<PickerListItem>(onItemClick) {

    override fun getItemViewType(position: Int): Int {
        // The cast assumes every item in the list is a PickerListItem. The ordinal returned here
        // comes back unchanged as viewType in onCreateViewHolder.
        return (getItem(position) as PickerListItem).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() throws if viewType lies outside the enum's range, before the when
        // below is reached.
        val type = PickerListItem.Type.values()[viewType]
        // Only the message type (ordinal 0) and the choice type (ordinal 2) are supported
        return when (type.ordinal) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bandwidth_picker_message, parent, false)
                MessageViewHolder(view)
            }

            2 -> PickerChoiceViewHolder<Parcelable>(
                LayoutInflater.from(parent.context).inflate(R.layout.picker_choice_item, parent, false)
            )

            else -> throw IllegalArgumentException("$type is no handled in BandwidthPickerAdapter")
        }
    }
}
