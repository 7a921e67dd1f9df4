/*
 * Binds one icon item to its reused row view. It tints the background layer with the icon's color,
 * loads the icon URL through the shared callback, checks the overlay when the icon is selected,
 * and forwards clicks to the adapter's listener.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.graphics.drawable.LayerDrawable
import android.view.View

import common.presentation.common.ui.image.ImageTarget
import common.presentation.common.ui.image.TargetImageView

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileEditIconBinding

class IconViewHolder(containerView: View, private val imageCallback: (ImageTarget, String?) -> Unit) : ItemViewHolder<IconItem>(containerView) {
    override fun bind(item: IconItem, listener: ((View, IconItem) -> Unit)?) {
        val context = containerView.context
        // Reuse the binding cached in the view tag, or create it and cache it
        val binding = containerView.getTag(R.id.view_binding) as? ProfileEditIconBinding
            ?: (ProfileEditIconBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ProfileEditIconBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        val iconView = binding.profileEditIcon
        // If the background is not a LayerDrawable, or has no layer with the background id,
        // tinting is skipped, but the image and selection still bind.
        val drawable = iconView.background as? LayerDrawable

        val iconModel = item.icon
        drawable?.findDrawableByLayerId(R.id.background)?.setTint(context.getColor(iconModel.color))
        iconView.loadImage(iconModel.url, imageCallback)
        binding.profileEditIconOverlay.isChecked = iconModel.selected

        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows; with a null listener a click does nothing.
        containerView.setOnClickListener { listener?.invoke(it, item) }
    }
}
