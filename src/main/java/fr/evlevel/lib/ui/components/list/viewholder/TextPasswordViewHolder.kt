/*
 * Shows an InfoPasswordListItem as a single-text row whose value is masked. The binding is
 * resolved by the viewBinding delegate, AbstractTextBinder handles the shared root and value
 * wiring first, and bind then fills the title and the hidden value.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.text.InputType
import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.InfoPasswordListItem
import fr.evlevel.lib.ui.core.binding.viewBinding

class TextPasswordViewHolder(view: View) : ItemViewHolder<InfoPasswordListItem>(view) {

    private val binding by viewBinding<ListItemSingleTextBinding>()
    /**
     * Built in the initializer, so reading binding.root here forces the delegate to resolve during
     * construction.
     */
    private val baseBinder = AbstractTextBinder<InfoPasswordListItem>(binding.root, binding::listItemTextValue)

    override fun bind(item: InfoPasswordListItem, onClickListener: ((view: View, item: InfoPasswordListItem) -> Unit)?) {
        baseBinder(item, onClickListener)
        binding.listItemTextTitle.text = item.title
        binding.listItemTextValue.apply {
            // Combining the password variation with the text class makes the TextView display the
            // value as masked characters.
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            text = item.value
            // Stops the user from selecting the masked value.
            setTextIsSelectable(false)
        }
    }

    companion object
}
