/*
 * Binds a PickerValidateItem to a button row, reusing a view binding cached in a view tag or
 * creating it once by reflection, then sets the text and a click listener.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerValidateItem
import fr.evlevel.network.R
import fr.evlevel.uikit.databinding.ListItemButtonBinding

/**
 * ViewHolder displaying a [PickerValidateItem].
 * XML: [R.layout.list_item_button]
 */
class PickerButtonViewHolder(view: View) : ItemViewHolder<PickerValidateItem>(view) {

    override fun bind(item: PickerValidateItem, action: ((view: View, item: PickerValidateItem) -> Unit)?) {
        // Throws IllegalArgumentException when there is no container view to bind.
        val view = requireNotNull(containerView) {
            "Trying to get ${ListItemButtonBinding::class.java} bindings for a null view"
        }
        // The binding is cached in the view tag to avoid binding the view again
        val binding = view.getTag(R.id.view_binding) as? ListItemButtonBinding
            ?: (ListItemButtonBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ListItemButtonBinding)
                .also { view.setTag(R.id.view_binding, it) }
        binding.listItemButton.run {
            // The listener is replaced on each bind, so a recycled row reports its current item,
            // and a null action makes clicks do nothing.
            setOnClickListener {
                action?.invoke(it, item)
            }
            setText(item.text)
        }
    }
}
