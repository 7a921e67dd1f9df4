/*
 * Shows an InfoWithDescListItem as a row with a title, a description and a value. Each bind runs
 * AbstractTextBinder on the root and value view first, then sets the three texts from the item.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSingleDescTextBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.InfoWithDescListItem
import fr.evlevel.lib.ui.core.binding.viewBinding

class TextWithDescViewHolder(view: View) : ItemViewHolder<InfoWithDescListItem>(view) {

    private val binding by viewBinding<ListItemSingleDescTextBinding>()
    /**
     * The value view is passed as a property reference, so the binder reads it from the current
     * binding.
     */
    private val baseBinder = AbstractTextBinder<InfoWithDescListItem>(binding.root, binding::listItemTextValue)

    override fun bind(item: InfoWithDescListItem, onClickListener: ((view: View, item: InfoWithDescListItem) -> Unit)?) {
        baseBinder(item, onClickListener)
        binding.listItemTextTitle.text = item.title
        binding.listItemTextDesc.text = item.description
        binding.listItemTextValue.text = item.value
    }

    companion object
}
