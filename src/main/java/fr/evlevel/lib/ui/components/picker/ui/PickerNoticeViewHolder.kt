/*
 * Binds a picker notice row. The item's style picks a pair of theme color attributes, one for the
 * card background and one for the message text. These are resolved against the context and applied
 * together with the message.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.PickerNoticeBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerNoticeItem
import fr.evlevel.lib.ui.components.picker.model.PickerNoticeStyle
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class PickerNoticeViewHolder(
    view: View,
) : ItemViewHolder<PickerNoticeItem>(view) {
    override fun bind(item: PickerNoticeItem, action: ((view: View, item: PickerNoticeItem) -> Unit)?) {
        // Throws IllegalArgumentException if there is no container view. If the tag holds another
        // type, it fails the safe cast and is replaced by a new binding.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${PickerNoticeBinding::class.java} bindings for a null view")
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? PickerNoticeBinding
            ?: PickerNoticeBinding.bind(view).also { view.setTag(R.id.view_binding, it) }

        // Each style maps to a background attribute and an "on" attribute used for the text on top
        // of it.
        val (backgroundColor, textColor) = when (item.style) {
            PickerNoticeStyle.ERROR -> R.attr.colorErrorBackground to R.attr.colorOnErrorBackground
            PickerNoticeStyle.WARNING -> R.attr.colorWarningBackground to R.attr.colorOnWarningBackground
        }

        // Colors are resolved from the theme on every bind, so a recycled row always takes the
        // colors of its current item's style.
        val backgroundColorRes = requireContext().resolveColor(backgroundColor)
        binding.container.setCardBackgroundColor(backgroundColorRes)

        binding.message.also {
            it.text = item.message
            it.setTextColor(requireContext().resolveColor(textColor))
        }
    }
}
