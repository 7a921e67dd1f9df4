/*
 * Supplies rows for the other-names list by inflating device_name_item and wrapping each one in a
 * NameViewHolder that shows the name.
 */
package networkapp.presentation.device.identify.info.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.device.identify.info.model.DeviceIdentificationUi

class NameAdapter : ItemListAdapter<DeviceIdentificationUi.OtherNameItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        // The parent supplies layout params, and false leaves attaching the row to the list.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_name_item, parent, false)
        return NameViewHolder(view)
    }
}
