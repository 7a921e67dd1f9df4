/*
 * Supplies the list adapter for LAN device rows. The base adapter routes clicks, and this subclass
 * only creates view holders for custom items. Each holder is built from the inflated device row
 * layout and gets the image-loading callback.
 */
package networkapp.presentation.network.lan.common.device.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class LanDeviceAdapter(
    private val onImage: (ImageTarget, String?) -> Unit,
    onClick: (View, LanDeviceListItem) -> Unit
) : AbstractListItemAdapter<LanDeviceListItem>(onClick, null) {


    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<out CustomListItem> {
        // attachToRoot is false because the list attaches the row itself, while passing parent
        // still lets the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lan_device_list_item, parent, false)
        return LanDeviceViewHolder(view, onImage)
    }

}
