/*
 * Binds a button row of the guest access list. It fetches or creates the ListItemButtonBinding for
 * the holder's view, copies the item's text and style onto the button, and sends clicks to the
 * adapter callback together with the item.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.view.View

import fr.evlevel.lib.ui.base.databinding.ListItemButtonBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessButtonItem

class ButtonViewHolder(view: View) : ItemViewHolder<WifiGuestAccessButtonItem>(view) {

    override fun bind(item: WifiGuestAccessButtonItem, callback: ((View, WifiGuestAccessButtonItem) -> Unit)?) {
        // A holder without a view fails at once with IllegalArgumentException instead of binding
        // nothing.
        val boundView = containerView
            ?: throw IllegalArgumentException("Trying to get ${ListItemButtonBinding::class.java.simpleName} bindings for a null view")
        // The binding is cached in the view tag so the view is only bound once
        val binding = boundView.getTag(R.id.view_binding) as? ListItemButtonBinding
            ?: (ListItemButtonBinding::class.java.getMethod("bind", View::class.java).invoke(null, boundView) as ListItemButtonBinding)
                .also { boundView.setTag(R.id.view_binding, it) }
        binding.listItemButton.apply {
            setText(item.text)
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now; with a null callback, clicks do nothing.
            setOnClickListener {
                callback?.invoke(it, item)
            }
            setButtonStyle(item.styleAttr)
        }
    }
}
