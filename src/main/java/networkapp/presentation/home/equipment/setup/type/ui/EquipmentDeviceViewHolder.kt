/*
 * Binds one equipment row in the add-equipment list by filling its icon and title, hiding its
 * status and wiring the click callback. The row's view binding is kept in the view tag, so a
 * recycled view reuses its first binding.
 */
package networkapp.presentation.home.equipment.setup.type.ui

import android.view.View
import androidx.core.view.isVisible

import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem
import fr.evlevel.lib.ui.components.list.viewholder.AbstractTextViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentListItemBinding

class EquipmentDeviceViewHolder(view: View) : AbstractTextViewHolder<InfoWithTitleIconListItem>(view) {

    override fun bind(item: InfoWithTitleIconListItem, function: ((View, InfoWithTitleIconListItem) -> Unit)?) {
        binder(item, function)
        // requireNotNull throws IllegalArgumentException if the holder has no container view.
        val containerView = requireNotNull(containerView) {
            "Trying to get ${EquipmentListItemBinding::class.java.simpleName} bindings for a null view"
        }
        // The binding is cached in the view tag so it is only created once per view
        val binding = containerView.getTag(R.id.view_binding) as? EquipmentListItemBinding
            ?: (EquipmentListItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as EquipmentListItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        with(binding) {
            // With no icon, the drawable is cleared, so a recycled row never shows the previous
            // item's image.
            item.icon?.let { equipmentImage.setImageResource(it) } ?: equipmentImage.setImageDrawable(null)
            equipmentName.text = item.title
            equipmentStatus.isVisible = false
            // The callback gets the clicked view and the item; a null function makes the click a
            // no-op.
            containerView.setOnClickListener { function?.invoke(it, item) }
        }
    }
}
