/*
 * Creates list rows for picking a device type, inflating device_edit_type for each and handing
 * every row the shared image callback, while the click callback goes to ItemListAdapter.
 */
package networkapp.presentation.device.edit.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class DeviceTypeAdapter(
        val imageCallback: ImageCallback,
        callback: (position: Int, item: ListItem) -> Unit
) : ItemListAdapter(
        callback
) {
	
	/**
	 * viewType is ignored because every row uses the same layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			DeviceTypeViewHolder(
					LayoutInflater.from(parent.context).inflate(R.layout.device_edit_type, parent, false),
					imageCallback
			)
}
