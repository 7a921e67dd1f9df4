/*
 * Binds an info row: the shared text binder puts the navigation arrow on the value text and sets
 * the row click, then the title, the value and whether the value can be selected are applied.
 */
package fr.evlevel.lib.ui.components.list.binder

import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextClickableBinding
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import android.view.View

class SingleTextBinder(
    private val binding: ListItemSingleTextClickableBinding
) :
    (InfoListItem, ((view: View, item: InfoListItem) -> Unit)?) -> Unit {

    private val baseBinder = AbstractTextBinder<InfoListItem>(binding.rootView) { binding.listItemTextValue }

    override fun invoke(
        item: InfoListItem,
        onAction: ((view: View, item: InfoListItem) -> Unit)?
    ) {
        baseBinder.invoke(item, onAction)
        with(binding) {
            listItemTextTitle.setText(item.title)
            val value = item.value
            listItemTextValue.setText(value)
            // Set on every bind because views are recycled; a selectable TextView also becomes
            // clickable and focusable itself.
            listItemTextValue.setTextIsSelectable(item.canSelectValue)
        }
    }
}
