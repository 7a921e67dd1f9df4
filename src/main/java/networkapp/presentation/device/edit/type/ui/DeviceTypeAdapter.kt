/*
 * Adapter for the device-type grid that creates one of two holder kinds for each item, chosen by
 * the item's ViewType. Icon holders receive the image-request callback and header holders do not.
 * The action callback goes to the base ItemListAdapter as onAction.
 */
package networkapp.presentation.device.edit.type.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem

class DeviceTypeAdapter(
    private val imageCallback: (ImageTarget, titleValue: String?) -> Unit,
    callback: (View, DeviceEditTypeItem) -> Unit
) : ItemListAdapter<DeviceEditTypeItem>(onAction = callback) {

    // The view type is the ordinal of the item's ViewType, resolved back in onCreateViewHolder
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType.ordinal

    /**
     * Looking up entries[viewType] works only while the value comes from getItemViewType above; an
     * index outside the enum throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (DeviceEditTypeItem.ViewType.entries[viewType]) {
            DeviceEditTypeItem.ViewType.TYPE -> DeviceTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.device_edit_type_item, parent, false),
                imageCallback
            )
            DeviceEditTypeItem.ViewType.CATEGORY -> DeviceTypeCategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_section_header, parent, false)
            )
        }
}
