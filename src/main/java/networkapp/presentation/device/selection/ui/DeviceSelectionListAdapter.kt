/*
 * Adapter for the device selection list that maps each item's ViewType to one of three view
 * holders, each with its own layout. getItemViewType returns the enum ordinal, and
 * onCreateViewHolder turns it back into the enum through entries, so both ends read the same enum
 * order. Item clicks go to ItemListAdapter as onAction, and onImage is handed only to device rows,
 * which use it to load URL icons.
 */
package networkapp.presentation.device.selection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

internal class DeviceSelectionListAdapter(
    private val onImage: (ImageTarget, String?) -> Unit,
    onItemClick: (View, DeviceSelectionListItem) -> Unit,
) : ItemListAdapter<DeviceSelectionListItem>(onAction = onItemClick) {
    /**
     * Returns the ordinal that is read back below as entries[viewType], so each type comes back to
     * the same enum entry.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType.ordinal

    /**
     * The when covers every ViewType, so a new enum entry needs a new branch here; a viewType
     * outside the enum range throws IndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (DeviceSelectionListItem.ViewType.entries[viewType]) {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // passed only so layout params are inflated.
            DeviceSelectionListItem.ViewType.HEADER -> DeviceSelectionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.device_selection_header_item,
                    parent,
                    false,
                )
            )

            DeviceSelectionListItem.ViewType.DEVICE -> DeviceSelectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.device_selection_list_item,
                    parent,
                    false,
                ),
                onImage = onImage,
            )

            DeviceSelectionListItem.ViewType.SECTION_HEADER -> DeviceSelectionSectionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_section_header,
                    parent,
                    false,
                ),
            )
        }
}
