/*
 * Base holder for text list items that forwards every bind to an AbstractTextBinder built on the
 * row view.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import android.widget.TextView
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.AbstractListItem

abstract class AbstractTextViewHolder<T : AbstractListItem>(
    view: View
) : ItemViewHolder<T>(view) {

    val binder = AbstractTextBinder<T>(view, ::getTextValue)

    /**
     * Text-view lookup handed to the binder; it returns null.
     */
    private fun getTextValue(): TextView? = null

    override fun bind(item: T, onClick: ((view: View, item: T) -> Unit)?) {
        binder(item, onClick)
    }
}
