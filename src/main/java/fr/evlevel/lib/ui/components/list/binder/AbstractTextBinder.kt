/*
 * Applies the navigation state to a row: when the item can navigate, an arrow appears at the end
 * of its text and a tap on the container calls onAction; otherwise both are removed.
 */
package fr.evlevel.lib.ui.components.list.binder

import android.view.View
import android.widget.TextView
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.network.R

class AbstractTextBinder<T : AbstractListItem>(
    val containerView: View,
    private val getText: () -> TextView?,
) : (T, ((view: View, item: T) -> Unit)?) -> Unit {
    override fun invoke(item: T, onAction: ((view: View, item: T) -> Unit)?) {
        if (item.canNavigate) {
            getText.invoke()?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_arrow, 0
            )
            containerView.setOnClickListener {
                onAction?.invoke(containerView, item)
            }
        } else {
            // Both branches reset state because the container is recycled across items.
            // setOnClickListener(null) still marks a view clickable, so clickable is cleared after
            // it.
            getText.invoke()?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            containerView.setOnClickListener(null)
            containerView.isClickable = false
        }
    }
}
