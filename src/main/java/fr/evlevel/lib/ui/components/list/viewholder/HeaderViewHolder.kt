/*
 * Holder for header rows that builds a HeaderBinder once from the row's generated binding, reusing
 * one already stored in the view tag, and passes each item to it.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemHeaderBinding
import fr.evlevel.lib.ui.components.list.binder.HeaderBinder
import fr.evlevel.lib.ui.components.list.model.HeaderListItem
import fr.evlevel.network.R

class HeaderViewHolder(override val containerView: View) : ItemViewHolder<HeaderListItem>(containerView) {

    // Binding cached in the container view's tag, created if missing
    private val binder = HeaderBinder(
        containerView.getTag(R.id.view_binding) as? ListItemHeaderBinding
            ?: (ListItemHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemHeaderBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
    )

    /**
     * Only the item reaches the binder; the click callback is not used.
     */
    override fun bind(item: HeaderListItem, onClick: ((view: View, item: HeaderListItem) -> Unit)?) {
        binder(item)
    }
}
