/*
 * Binds a disabled Wi-Fi card by looking up or creating its view binding and then clearing the
 * card image; the card data passed in is never read.
 */
package networkapp.presentation.network.home.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DisabledWifiPageItemBinding
import networkapp.presentation.network.home.model.DisabledWifiCard

internal class DisabledWifiViewHolder(view: View) : ItemViewHolder<DisabledWifiCard>(view) {
    override fun bind(data: DisabledWifiCard, clickListener: ((View, DisabledWifiCard) -> Unit)?) {
        data as DisabledWifiCard

        // A holder without a container view cannot be bound, so this fails at once with an
        // exception naming the binding type.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + DisabledWifiPageItemBinding::class.java.simpleName + " bindings for a null view"
            )
        // The binding is cached in the view's tag so it is only created once
        val binding = view.getTag(R.id.view_binding) as? DisabledWifiPageItemBinding
            ?: (DisabledWifiPageItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as DisabledWifiPageItemBinding)
                .also { view.setTag(R.id.view_binding, it) }

        // Resource id 0 leaves the image view without a drawable, so any image left from an
        // earlier bind is cleared.
        with(binding) {
            image.setImageResource(0)
        }
    }
}
