/*
 * Fills the row shown when the device list has no entries. It reuses the binding cached in the
 * view tag, or creates it once through reflection, then shows the item's message. No click
 * listener is set.
 */
package networkapp.presentation.device.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceListItemEmptyBinding
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceListItem

class DeviceEmptyViewHolder(
    view: View
) : ItemViewHolder<DeviceListItem>(view) {
    override fun bind(data: DeviceListItem, callback: ((view: View, item: DeviceListItem) -> Unit)?) {
        val view = requireNotNull(containerView) {
            "Trying to get ${DeviceListItemEmptyBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? DeviceListItemEmptyBinding
            ?: (DeviceListItemEmptyBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as DeviceListItemEmptyBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            // Only DeviceEmptyItem may be routed here; any other subtype throws
            // ClassCastException.
            val item = data as DeviceEmptyItem
            // The message goes through setText, so it is resolved by the view itself and needs no
            // context here.
            listItemHeaderMessage.setText(item.message)
        }
    }
}
