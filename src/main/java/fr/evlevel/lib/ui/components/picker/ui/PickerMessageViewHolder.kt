/*
 * Binds a picker message row by putting the item's message into its centered header text.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.PickerMessageBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerMessageItem
import fr.evlevel.network.R

class PickerMessageViewHolder(
    view: View,
) : ItemViewHolder<PickerMessageItem>(view) {
    override fun bind(item: PickerMessageItem, action: ((view: View, item: PickerMessageItem) -> Unit)?) {
        // Throws IllegalArgumentException if there is no container view. If the tag holds another
        // type, the safe cast gives null and a fresh binding replaces that tag.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${PickerMessageBinding::class.java} bindings for a null view")
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? PickerMessageBinding
            ?: PickerMessageBinding.bind(view).also { view.setTag(R.id.view_binding, it) }

        binding.listItemCenteredTextHeader.text = item.message
    }
}
