/*
 * Binds a DeviceTypeItem to its row: it reuses or creates a view binding cached in the view tag,
 * loads the icon through the image callback, shows the checked state and name, and forwards row
 * clicks.
 */
package networkapp.presentation.device.edit.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceEditTypeBinding

import kotlin.jvm.functions.Function2

import networkapp.presentation.device.edit.model.DeviceTypeItem

class DeviceTypeViewHolder(
        override val containerView: View,
        val imageCallback: ImageCallback
) : ItemViewHolder(containerView) {
	
	override fun bind(value: Any?, callback: Function2<Any, Any, Unit>) {
		// A value of any other type throws ClassCastException here.
		val item = value as DeviceTypeItem
		// Reuse the binding cached in the view tag, or create and cache it
		val binding = containerView.getTag(R.id.view_binding) as? DeviceEditTypeBinding
				?: (DeviceEditTypeBinding::class.java.getMethod("bind", View::class.java)
						.invoke(null, containerView) as DeviceEditTypeBinding)
						.also { containerView.setTag(R.id.view_binding, it) }
		with(binding) {
			deviceEditImage.loadImage(item.icon, imageCallback)
			deviceEditIconOverlay.isChecked = item.isChecked
			// The click passes the clicked view and the item; each rebind replaces the previous
			// listener.
			containerView.setOnClickListener { callback(it, item) }
			deviceEditText.text = item.name.toString(requireContext())
		}
	}
}
