/*
 * Fills one device row from a DeviceItem with an icon, a name, a vendor and an optional
 * connectivity badge, and routes row clicks to the caller's listener. The binding is cached in the
 * view's tag, so a recycled row reuses it across repeated bind calls. The image callback given at
 * construction is handed unchanged to the icon view on every bind.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticDeviceListItemBinding
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem

class DeviceViewHolder(
    override val containerView: View,
    private val imageCallback: (ImageTarget, String?) -> Unit
) : ItemViewHolder<DeviceItem>(containerView) {

    override fun bind(item: DeviceItem, clickListener: ((View, DeviceItem) -> Unit)?) {
        // Throws ClassCastException for any item that is not a DeviceItem.
        // Reuses the binding cached in the view's tag, creating it on first use
        val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticDeviceListItemBinding
            ?: (StationDiagnosticDeviceListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as StationDiagnosticDeviceListItemBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

        // The icon and the constructor's imageCallback go to the image view together, so the same
        // callback serves every row this holder binds.
        binding.deviceImg.loadImage(item.icon, imageCallback)
        binding.deviceName.text = item.name
        binding.deviceVendor.text = item.vendor
        // Text and colours are set only when a label exists. When it is null, the badge keeps the
        // previous item's text and tint but is hidden by the isVisible assignment after the block.
        binding.deviceConnectionType.apply {
            item.connectivityLabel?.let { connectivityLabel ->
                text = connectivityLabel.label.toString(requireContext())
                // One resolved colour is used for both the background tint and the text.
                val color = requireContext().resolveColor(connectivityLabel.color)
                backgroundTintList = ColorStateList.valueOf(color)
                setTextColor(color)
            }
        }.isVisible = item.connectivityLabel != null

        // The listener is replaced on every bind so that it captures the current item. If
        // clickListener is null, clicks do nothing.
        containerView.setOnClickListener {
            clickListener?.invoke(it, item)
        }
    }

}
