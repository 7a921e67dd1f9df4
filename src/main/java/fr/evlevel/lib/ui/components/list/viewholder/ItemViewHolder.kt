/*
 * Base for list row holders: a RecyclerView holder that exposes its row view as containerView and
 * declares the item bind.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.core.binding.LayoutContainer

abstract class ItemViewHolder<T>(
    override open val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    abstract fun bind(item: T, onClick: ((view: View, item: T) -> Unit)?)
}
