/*
 * Adapter for the device list that inflates every custom row from the station diagnostic device
 * item layout and gives each view holder the image callback, so the caller decides how icons load.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceListItem

class DeviceListAdapter(
    imageCallback: (ImageTarget, String?) -> Unit,
    onItemClick: (View, DeviceListItem) -> Unit,
) : AbstractListItemAdapter<DeviceListItem>(onItemClick, null) {

    /**
     * Stored as a property because constructor parameters are only visible in initializers, not
     * inside onCreateCustomViewHolder.
     */
    val imageCallback = imageCallback

    /**
     * viewType is ignored, so every custom row uses the same layout; attachToRoot is false so the
     * list attaches the row itself.
     */
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.station_diagnostic_device_list_item,
                parent,
                false
            ),
            imageCallback
        )
}
