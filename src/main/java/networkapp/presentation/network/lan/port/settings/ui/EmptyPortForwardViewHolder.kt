/*
 * Binds the placeholder row of the port-forward list: it fetches or creates the row's view binding
 * and passes taps on its add button, with the placeholder item, to the adapter's listener.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardEmptyItemBinding
import networkapp.presentation.network.lan.port.settings.model.PortForwardPlaceHolderItem

class EmptyPortForwardViewHolder(itemView: View) : ItemViewHolder<PortForwardPlaceHolderItem>(itemView) {
    override fun bind(item: PortForwardPlaceHolderItem, clickListener: ((View, PortForwardPlaceHolderItem) -> Unit)?) {
        // containerView is nullable, so a missing view fails fast with an exception instead of
        // binding nothing.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${PortForwardEmptyItemBinding::class.java.simpleName} bindings for a null view")
        // Reuse the binding cached on the view, or create it through the generated static bind(View)
        val binding = (view.getTag(R.id.view_binding) as? PortForwardEmptyItemBinding)
            ?: (PortForwardEmptyItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PortForwardEmptyItemBinding).also {
                // Keeping the binding in the view tag means the reflective lookup runs once per
                // view, not on every rebind.
                view.setTag(R.id.view_binding, it)
            }

        // With a null listener the button still takes the tap but nothing happens.
        binding.addButton.setOnClickListener { clickListener?.invoke(it, item) }
    }
}
