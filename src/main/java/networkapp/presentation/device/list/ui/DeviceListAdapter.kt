/*
 * Builds the device list rows, picking a header, empty or device layout for each item.
 * getItemViewType hands each item's view type ordinal to RecyclerView, and onCreateViewHolder
 * turns that number back into a DeviceViewType, so both must use the same enum. Only device rows
 * receive the image callback.
 */
package networkapp.presentation.device.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.device.list.model.DeviceListItem

public class DeviceListAdapter(
    val imageCallback: (ImageTarget, String?) -> Unit,
    clickListener: (View, DeviceListItem) -> Unit,
) : ItemListAdapter<DeviceListItem>(clickListener) {

    /**
     * An index outside the enum's range throws here instead of producing a row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (DeviceViewType.values()[viewType]) {
        DeviceViewType.HEADER -> {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_section_header, parent, false)
                .let(::DeviceHeaderViewHolder)
        }
        DeviceViewType.EMPTY -> {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.device_list_item_empty, parent, false)
                .let(::DeviceEmptyViewHolder)
        }
        DeviceViewType.CONTENT -> {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.device_list_item, parent, false)
                .let { DeviceContentViewHolder(it, imageCallback) }
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    /**
     * Rows are keyed by ordinal, so reordering these entries changes the numbers the adapter
     * reports.
     */
    enum class DeviceViewType {
        HEADER,
        EMPTY,
        CONTENT,
    }
}
