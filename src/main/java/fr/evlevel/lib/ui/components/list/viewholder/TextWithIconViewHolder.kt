/*
 * Shows an InfoWithTitleIconListItem as a single-text row with an optional icon before its title.
 * AbstractTextBinder does the shared wiring first, then bind sets the title, its start icon and
 * the value.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem
import fr.evlevel.lib.ui.core.binding.viewBinding

class TextWithIconViewHolder(view: View) : ItemViewHolder<InfoWithTitleIconListItem>(view) {

    private val binding by viewBinding<ListItemSingleTextBinding>()
    private val baseBinder = AbstractTextBinder<InfoWithTitleIconListItem>(binding.root, binding::listItemTextValue)

    override fun bind(item: InfoWithTitleIconListItem, onClickListener: ((view: View, item: InfoWithTitleIconListItem) -> Unit)?) {
        val infoWithIconListItem = item
        baseBinder(infoWithIconListItem, onClickListener)

        with(binding.listItemTextTitle) {
            text = infoWithIconListItem.title
            // A null icon becomes 0, which means no drawable. All four slots are set on every
            // bind, so a recycled row never keeps an earlier item's icon.
            setCompoundDrawablesWithIntrinsicBounds(infoWithIconListItem.icon ?: 0, 0, 0, 0)
        }
        binding.listItemTextValue.text = infoWithIconListItem.value
    }

    companion object
}
