/*
 * Shows an InfoListItem as a clickable single-text row by forwarding every bind to one
 * SingleTextBinder. That binder is created once per holder in init. Its binding is cached in the
 * view's tag under R.id.view_binding, so another holder created on the same view reuses it instead
 * of binding again.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextClickableBinding
import fr.evlevel.lib.ui.components.list.binder.SingleTextBinder
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

class TextViewHolder(view: View) : ItemViewHolder<InfoListItem>(view) {

    private val binder: SingleTextBinder

    init {
        // The local copy of the inherited property lets the null check below smart-cast it.
        val containerView = containerView
        // A null view makes construction throw IllegalArgumentException, so a holder can never
        // exist without a binder.
        requireNotNull(containerView) {
            "Trying to get ${ListItemSingleTextClickableBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view's tag, or bind the view once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? ListItemSingleTextClickableBinding
            ?: (ListItemSingleTextClickableBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemSingleTextClickableBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        // The binder keeps this binding for the holder's whole lifetime, which leaves bind as a
        // plain forward.
        binder = SingleTextBinder(binding)
    }

    override fun bind(item: InfoListItem, onClickListener: ((view: View, item: InfoListItem) -> Unit)?) {
        binder(item, onClickListener)
    }
}
