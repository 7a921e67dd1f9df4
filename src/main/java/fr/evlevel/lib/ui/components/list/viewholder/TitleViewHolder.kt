/*
 * Renders a list title item as a plain row that shows the item's title and cannot be clicked or
 * focused.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListTitleItemBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.TitleListItem

class TitleViewHolder(view: View) : ItemViewHolder<TitleListItem>(view) {

    private val binding: ListTitleItemBinding by ListTitleItemBindingDelegate

    val baseBinder = AbstractTextBinder<TitleListItem>(binding.root) {
        null
    }

    override fun bind(item: TitleListItem, clickListener: ((view: View, item: TitleListItem) -> Unit)?) = with(item) {
        baseBinder(item, clickListener)
        // These are set after the base binder has run, so the row ends up neither clickable nor
        // focusable whatever that binder set on it.
        containerView.isClickable = false
        containerView.isFocusable = false
        binding.listTitleItemText.text = title
    }

}
