/*
 * Fills a section header of the device list with a title and a collapse toggle. The binding is
 * cached in the view tag after one reflective creation. A click hands the header item to the
 * callback.
 */
package networkapp.presentation.device.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.model.DeviceListItem

class DeviceHeaderViewHolder(override val containerView: View) : ItemViewHolder<DeviceListItem>(containerView) {
    override fun bind(data: DeviceListItem, callback: ((view: View, item: DeviceListItem) -> Unit)?) {
        val view = requireNotNull(containerView) {
            "Trying to get ${ListItemSectionHeaderBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? ListItemSectionHeaderBinding
            ?: (ListItemSectionHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ListItemSectionHeaderBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            // Only DeviceHeaderItem may be routed here; any other subtype throws
            // ClassCastException.
            val item = data as DeviceHeaderItem
            listItemSectionHeaderTitle.text = item.title.toString(this@DeviceHeaderViewHolder.requireContext())
            // The toggle only shows isCollapsed; it changes when the header is bound again with a
            // new value.
            listItemSectionHeaderToggleVisibility.isChecked = item.isCollapsed

            // The whole header view is clickable. The listener is replaced on each bind, and a
            // null callback makes the click do nothing.
            view.setOnClickListener { oView ->
                callback?.invoke(oView, item)
            }
        }
    }
}
