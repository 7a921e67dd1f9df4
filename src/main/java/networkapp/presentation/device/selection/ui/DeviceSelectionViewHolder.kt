/*
 * Binds one device row: the click handler, the icon, the name, an optional vendor line, dimming
 * for disabled devices and the selection checkbox. The view binding is cached in the view tag, so
 * recycled views reuse it. URL icons go through loadImage with the adapter's onImage callback, and
 * resource icons are set directly.
 */
package networkapp.presentation.device.selection.ui

import android.view.View
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionListItemBinding
import networkapp.presentation.device.common.model.DeviceBasicUi

internal class DeviceSelectionViewHolder(
    view: View,
    private val onImage: (ImageTarget, String?) -> Unit,
) : ItemViewHolder<DeviceSelectionListItem>(view) {

    override fun bind(item: DeviceSelectionListItem, onItemClick: ((view: View, DeviceSelectionListItem) -> Unit)?) {
        item as DeviceSelectionItem
        // Set again on each bind, so a click reports the item shown now and not the one from an
        // earlier bind of this recycled view.
        containerView.setOnClickListener { onItemClick?.invoke(it, item) }

        val view = requireNotNull(containerView) {
            "Trying to get ${DeviceSelectionListItemBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, binding the view on first use
        val binding = view.getTag(R.id.view_binding) as? DeviceSelectionListItemBinding
            ?: DeviceSelectionListItemBinding.bind(view).also { view.setTag(R.id.view_binding, it) }

        item.device.icon.let {
            when (it) {
                is DeviceBasicUi.Icon.Resource -> binding.deviceSelectionIcon.setImageResource(it.resId)
                is DeviceBasicUi.Icon.Url -> binding.deviceSelectionIcon.loadImage(it.url, onImage)
            }
            // The tint mode is applied after either icon branch, so resource and URL icons are
            // tinted the same way.
            binding.deviceSelectionIcon.setImageTintMode(item.device.icon.tintMode)
        }

        binding.deviceSelectionName.text = item.device.title.toString(containerView.context)

        // An empty resolved subtitle hides the vendor line instead of leaving a blank gap.
        val subtitle = item.device.subtitle.toString(containerView.context)
        binding.deviceSelectionVendor.apply {
            visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = subtitle
        }

        // Disabled devices are drawn at 30% opacity and all others at full opacity, which also
        // undoes dimming left on a recycled view.
        binding.content.alpha = if (item.device.isDisabled) 0.3f else 1F
        binding.deviceSelectionCheck.run {
            // A null state hides the checkbox. SELECTED and SELECTED_DIMMED both check it, and
            // SELECTED_DIMMED also disables it; for example, SELECTED_DIMMED shows a checked,
            // disabled box.
            visibility = if (item.state != null) View.VISIBLE else View.GONE
            isChecked = item.state in arrayOf(DeviceSelectionItem.State.SELECTED, DeviceSelectionItem.State.SELECTED_DIMMED)
            isEnabled = item.state != DeviceSelectionItem.State.SELECTED_DIMMED
        }
    }
}
