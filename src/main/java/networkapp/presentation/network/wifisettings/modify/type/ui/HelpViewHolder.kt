/*
 * Binds a help-message row in a list: it reuses or creates the row's view binding, shows the
 * item's text, and passes help-button taps to the optional listener along with the tapped view and
 * the item.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiConfigurationTypeMessageItemBinding

class HelpViewHolder(view: View) : ItemViewHolder<HelpItem>(view) {

    override fun bind(item: HelpItem, listener: ((View, HelpItem) -> Unit)?) {
        // Stops with an exception when the holder has no container view, because there is nothing
        // to bind to.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${WifiConfigurationTypeMessageItemBinding::class.java.simpleName} bindings for a null view"
            )
        // The binding is cached in the view's tag so it is only created once
        val binding = view.getTag(R.id.view_binding) as? WifiConfigurationTypeMessageItemBinding
            ?: (WifiConfigurationTypeMessageItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as WifiConfigurationTypeMessageItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        binding.text.setText(item.text)
        // With a null listener, a click handler is still set, but it does nothing when tapped.
        binding.helpButton.setOnClickListener { listener?.invoke(it, item) }
    }
}
