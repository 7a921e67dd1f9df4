/*
 * Binds one row of the MAC-filtered device list. The view binding is looked up in the view's tag
 * and created by reflection only on the first bind, so later binds of a recycled view reuse it.
 * Each bind then sets the icon from a resource or a URL, the title, the vendor subtitle and its
 * visibility, and the delete button's click handler.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MacFilterItemBinding
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceListItem

/**
 * imageCallback is only handed to loadImage, and only for URL icons.
 */
class MacFilterItemViewHolder(view: View, val imageCallback: (ImageTarget, String?) -> Unit) :
    ItemViewHolder<MacFilterDeviceListItem>(view) {
    override fun bind(item: MacFilterDeviceListItem, onClickListener: ((View, MacFilterDeviceListItem) -> Unit)?) {
        // A row without a container view fails here with an IllegalArgumentException before any
        // binding is read.
        val view = requireNotNull(containerView) {
            "Trying to get ${MacFilterItemBinding::class.java.simpleName} bindings for a null view"
        }
        // The binding is cached in the view tag and created on the first bind
        val binding = view.getTag(R.id.view_binding) as? MacFilterItemBinding
            ?: (MacFilterItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as MacFilterItemBinding).also { view.setTag(R.id.view_binding, it) }
        binding.apply {
            // The tint mode is applied after either icon branch, so resource and URL icons get the
            // same treatment.
            macFilterDeviceIcon.also { iconView ->
                when (val icon = item.basic.icon) {
                    is DeviceBasicUi.Icon.Resource -> iconView.setImageResource(icon.resId)
                    is DeviceBasicUi.Icon.Url -> iconView.loadImage(icon.url, imageCallback)
                }
                iconView.imageTintMode = item.basic.icon.tintMode
            }

            macFilterDeviceName.text =
                item.basic.title.toString(view.context)
            macFilterDeviceVendor.text =
                item.basic.subtitle.toString(view.context)
            // Visibility is set on every bind because a recycled row may still carry the previous
            // item's state.
            macFilterDeviceVendor.isVisible = item.displayVendor

            // The listener is replaced on each bind so a recycled row reports its current item;
            // with a null onClickListener the tap does nothing.
            macFilterDelete.setOnClickListener { onClickListener?.invoke(it, item) }
        }
    }
}
