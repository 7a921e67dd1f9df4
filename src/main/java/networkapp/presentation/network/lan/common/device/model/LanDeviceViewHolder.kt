/*
 * Binds a LanDeviceItem onto its row view. It fetches or lazily creates the view binding, resolves
 * the text against the row's context, hands icon loading to the injected callback, and shows or
 * hides the status badge. The binding is cached in the view's tag, so rebinding a recycled row
 * skips the reflective lookup.
 */
package networkapp.presentation.network.lan.common.device.model

import android.view.View
import androidx.core.view.ViewCompat
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.LanDeviceListItemBinding
import android.content.res.ColorStateList

internal class LanDeviceViewHolder(
    view: View,
    private val onImage: (ImageTarget, String?) -> Unit
) : ItemViewHolder<LanDeviceItem>(view) {

    override fun bind(item: LanDeviceItem, onClick: ((View, LanDeviceItem) -> Unit)?) {
        // A null containerView means there is no row view to bind, so binding fails at once
        // instead of silently doing nothing.
        val bindingView = containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + LanDeviceListItemBinding::class.java.simpleName + " bindings for a null view"
            )
        // Reuse the binding cached on the view, or create and cache it
        val binding = bindingView.getTag(R.id.view_binding) as? LanDeviceListItemBinding
            ?: (LanDeviceListItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, bindingView) as LanDeviceListItemBinding)
                .also { bindingView.setTag(R.id.view_binding, it) }

        binding.apply {
            deviceName.text = item.name.toString(requireContext())
            deviceVendor.text = item.surname.toString(requireContext())
            // The icon reference may be null, and loading goes through the onImage callback passed
            // down from the adapter.
            deviceImage.loadImage(item.icon, onImage)

            with(deviceStatus) {
                // Both branches set visibility because rows are recycled. A row that showed a
                // badge before must be hidden again when the new item has no status.
                item.status?.let { status ->
                    visibility = View.VISIBLE
                    setText(status.label)
                    // The tint is set through ViewCompat so the status color applies to the
                    // background on older API levels too.
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(status.color))
                }
                ?: run { visibility = View.GONE }
            }

            // The listener is replaced on every bind so it captures the current item. A null
            // onClick makes clicks do nothing.
            bindingView.setOnClickListener { view -> onClick?.invoke(view, item) }
        }
    }
}
