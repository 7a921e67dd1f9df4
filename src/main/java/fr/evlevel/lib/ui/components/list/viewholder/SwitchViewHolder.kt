/*
 * Holder for switch rows. Its init resolves the row's generated binding once, reusing a tag-cached
 * one if present, and wraps it in a SwitchBinder. Every later bind hands the item and the click
 * callback to that binder.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding
import fr.evlevel.lib.ui.components.list.binder.SwitchBinder
import fr.evlevel.lib.ui.components.list.model.SwitchListItem
import fr.evlevel.network.R

class SwitchViewHolder(
    view: View
) : ItemViewHolder<SwitchListItem>(view) {

    /**
     * Assigned once in init, after the binding is found.
     */
    private val binder: SwitchBinder

    init {
        val containerView: View? = containerView
        // Throws at construction if the view is null.
        requireNotNull(containerView) {
            "Trying to get ${ListItemSwitchBinding::class.java.simpleName} bindings for a null view"
        }
        // Binding cached in the container view's tag, created if missing
        val binding = containerView.getTag(R.id.view_binding) as? ListItemSwitchBinding
            ?: (ListItemSwitchBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemSwitchBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        binder = SwitchBinder(binding)
    }

    override fun bind(item: SwitchListItem, onClick: ((view: View, item: SwitchListItem) -> Unit)?) {
        binder(item, onClick)
    }
}
