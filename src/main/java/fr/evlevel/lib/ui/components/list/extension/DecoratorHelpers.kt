/*
 * Creates a divider decoration that skips the given view types, attaches it to this RecyclerView
 * and returns it to the caller.
 */
package fr.evlevel.lib.ui.components.list.extension

import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R

fun RecyclerView.addDividerDecoration(vararg noDecorationViewTypes: Int): DividerItemDecorationSpacing {
    val itemDecoration = DividerItemDecorationSpacing(context, noDecorationViewTypes)
    // If the list divider drawable resolves to null, setDrawable is not called.
    context.getDrawable(R.drawable.list_divider)?.let(itemDecoration::setDrawable)
    addItemDecoration(itemDecoration)
    return itemDecoration
}
