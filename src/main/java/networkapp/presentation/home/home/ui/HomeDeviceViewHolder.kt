/*
 * Binds one equipment item into a ConstraintLayout row. It reuses a view binding cached in the
 * view's tag, colours the device image by status, shows a badge only when the device has one, and
 * sends clicks to the optional onSelect callback with the bound item.
 */
package networkapp.presentation.home.home.ui

import android.animation.LayoutTransition
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.getColorStateListCompat
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.HomeDeviceBinding
import networkapp.presentation.home.home.model.EquipmentItem

internal class HomeDeviceViewHolder(override val containerView: ConstraintLayout) : ItemViewHolder<EquipmentItem>(containerView) {

    override fun bind(item: EquipmentItem, onSelect: ((view: View, item: EquipmentItem) -> Unit)?) {
        item as EquipmentItem
        // The binding is created once per view and stored under R.id.view_binding, so rebinding a
        // recycled view skips HomeDeviceBinding.bind.
        val binding = containerView.getTag(R.id.view_binding) as? HomeDeviceBinding ?: HomeDeviceBinding.bind(containerView).also {
            containerView.setTag(R.id.view_binding, it)
        }

        val homeDevice = item.homeDevice

        binding.homeDeviceImg.apply {
            setImageResource(homeDevice.icon)
            // One resolved colour feeds both the outline stroke and the shadow, so the two always
            // match the status.
            val color = context.resolveColor(homeDevice.status.colorAttr)
            // Outline stroke takes the status color
            (background as? LayerDrawable)?.findDrawableByLayerId(R.id.circle_outline_line)?.let {
                (it as? GradientDrawable)?.setStroke(
                    resources.getDimensionPixelSize(R.dimen.circle_outlined_stroke_width),
                    color
                )
            }
            setShadowColor(color)
        }
        binding.homeDeviceNotificationBadge.let {
            homeDevice.badgeIcon?.let { badgeIcon ->
                it.text = badgeIcon.text
                // A null backgroundTint clears any tint left over from an item bound earlier.
                it.backgroundTintList = badgeIcon.backgroundTint?.let { tint -> requireContext().getColorStateListCompat(tint) }
                it.setBackgroundResource(badgeIcon.background)
            }
            // Visibility is set on every bind, so a recycled view hides the badge when the new
            // item has none.
            it.visibility = if (homeDevice.badgeIcon == null) View.GONE else View.VISIBLE
        }
        binding.homeDeviceText.text = item.homeDevice.name ?: containerView.context.getString(item.homeDevice.defaultNameRes)

        // The listener is replaced on each bind and captures the current item; with a null
        // onSelect, clicks do nothing.
        containerView.setOnClickListener {
            onSelect?.invoke(it, item)
        }
        containerView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
}
