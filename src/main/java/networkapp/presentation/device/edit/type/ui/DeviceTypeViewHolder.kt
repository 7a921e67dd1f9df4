/*
 * Binds one device-type grid cell as an icon with a checked overlay and a label, and forwards
 * clicks on the whole cell, with the item, to the list's click listener. The view binding is
 * created at most once per view, by reflection on its static bind method, and kept in the view's
 * tag under R.id.view_binding so that recycled views reuse it.
 */
package networkapp.presentation.device.edit.type.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceEditTypeItemBinding
import networkapp.presentation.device.edit.type.model.DeviceEditTypeIconItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem

class DeviceTypeViewHolder(override val containerView: View, val imageCallback: TypeAdapterImageCallback) :
    ItemViewHolder<DeviceEditTypeItem>(containerView) {

    override fun bind(item: DeviceEditTypeItem, itemClickListener: ((View, DeviceEditTypeItem) -> Unit)?) {
        // Only icon items are expected here, and any other DeviceEditTypeItem makes this cast
        // throw.
        val deviceEditType = item as DeviceEditTypeIconItem

        // Reuse the binding cached in the view tag, otherwise create it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? DeviceEditTypeItemBinding
            ?: (DeviceEditTypeItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as DeviceEditTypeItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        binding.apply {
            deviceEditImage.loadImage(deviceEditType.icon, imageCallback)
            deviceEditIconOverlay.isChecked = deviceEditType.isChecked
            // The listener is set on every bind so that a recycled view forwards its current item,
            // and a null listener leaves clicks with no effect.
            containerView.setOnClickListener { itemClickListener?.invoke(it, deviceEditType) }

            deviceEditText.text = deviceEditType.name.toString(requireContext())
        }
    }
}
