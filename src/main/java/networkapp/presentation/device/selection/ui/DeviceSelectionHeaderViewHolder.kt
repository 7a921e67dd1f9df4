/*
 * Writes a DeviceSelectionHeaderItem's text into the header layout. The view binding is cached in
 * the view's tag, so a recycled view skips the bind call on later binds.
 */
package networkapp.presentation.device.selection.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionHeaderItemBinding

class DeviceSelectionHeaderViewHolder(
    view: View,
) : ItemViewHolder<DeviceSelectionListItem>(view) {

    override fun bind(item: DeviceSelectionListItem, onItemClick: ((view: View, DeviceSelectionListItem) -> Unit)?) {
        // Throws ClassCastException if any other item reaches this holder; the adapter creates
        // this holder only for the HEADER view type.
        item as DeviceSelectionHeaderItem
        // A null containerView fails here with IllegalArgumentException carrying the message
        // below, before any binding is tried.
        val view = requireNotNull(containerView) {
            "Trying to get ${DeviceSelectionHeaderItemBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, binding the view on first use
        val binding = view.getTag(R.id.view_binding) as? DeviceSelectionHeaderItemBinding
            ?: DeviceSelectionHeaderItemBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        binding.deviceSelectionHeader.text = item.text
    }
}
