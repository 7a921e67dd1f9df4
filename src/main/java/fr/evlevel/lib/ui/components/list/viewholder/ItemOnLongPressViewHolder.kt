/*
 * Base for holders whose bind takes an extra long-press argument; the inherited bind is final and
 * passes null for it.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View

abstract class ItemOnLongPressViewHolder<T>(
    final override val containerView: View
) : ItemViewHolder<T>(containerView) {

    final override fun bind(item: T, onClick: ((view: View, item: T) -> Unit)?) {
        bind(item, onClick, null)
    }

    abstract fun bind(item: T, onClick: ((view: View, item: T) -> Unit)?, onLongPress: Any?)
}
