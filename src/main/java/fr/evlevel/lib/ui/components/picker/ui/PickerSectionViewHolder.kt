/*
 * Binds a picker section header row, showing the item's title with the header's visibility toggle
 * hidden.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerSectionItem
import fr.evlevel.network.R

class PickerSectionViewHolder(
    view: View,
) : ItemViewHolder<PickerSectionItem>(view) {
    override fun bind(item: PickerSectionItem, action: ((view: View, item: PickerSectionItem) -> Unit)?) {
        // Throws IllegalArgumentException if there is no container view. If the tag holds another
        // type, a new binding replaces it.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${ListItemSectionHeaderBinding::class.java} bindings for a null view")
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? ListItemSectionHeaderBinding
            ?: ListItemSectionHeaderBinding.bind(view).also { view.setTag(R.id.view_binding, it) }

        // This is set on every bind rather than once, so the toggle stays hidden however a
        // recycled view was left.
        binding.listItemSectionHeaderToggleVisibility.isVisible = false
        binding.listItemSectionHeaderTitle.text = item.title
    }
}
