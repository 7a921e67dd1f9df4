/*
 * Binds one static lease to a list row: it gets the row's generated view binding, fills the icon,
 * name, IP, MAC and description, and sends presses of the context menu button to the list's click
 * callback.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StaticLeaseListItemBinding

import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem

class StaticLeaseViewHolder(
    view: View,
    private val onImage: OnImage,
) : ItemViewHolder<StaticLeaseItem>(view) {

    override fun bind(item: StaticLeaseItem, onClick: OnItemClick<StaticLeaseItem>?) {
        // bind fails with IllegalArgumentException if the holder has no container view.
        val view = requireNotNull(containerView) {
            "Trying to get ${StaticLeaseListItemBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create it through the generated static bind(View)
        val binding = view.getTag(R.id.view_binding) as? StaticLeaseListItemBinding
            ?: (StaticLeaseListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as StaticLeaseListItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        binding.deviceIcon.loadImage(item.iconUrl, onImage)
        binding.deviceName.setText(item.name)
        binding.deviceIp.setText(item.ip)
        binding.deviceMac.setText(item.mac)
        binding.description.textOrGone(item.description)
        // Only the menu button gets a listener, not the whole row. The lambda captures this call's
        // item, so a recycled row reports the item it shows now. A null onClick makes the press do
        // nothing.
        binding.contextMenuButton.setOnClickListener { onClick?.invoke(it, item) }
    }
}
