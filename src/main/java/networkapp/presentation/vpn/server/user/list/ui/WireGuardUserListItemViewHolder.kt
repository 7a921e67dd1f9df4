/*
 * Binds one user row by setting the name, showing rates only for connected users, and forwarding
 * clicks on the action view to the adapter's listener.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.view.View

import androidx.core.view.isVisible

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WireguardUserListItemBinding

import networkapp.presentation.vpn.server.user.list.model.WireGuardUserItem

class WireGuardUserListItemViewHolder(itemView: View) : ItemViewHolder<WireGuardUserItem>(itemView) {

    override fun bind(item: WireGuardUserItem, listener: ((view: View, item: WireGuardUserItem) -> Unit)?) {
        // A holder without a container view cannot be bound, so binding fails fast with an
        // exception.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${WireguardUserListItemBinding::class.java} bindings for a null view")

        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? WireguardUserListItemBinding
            ?: (WireguardUserListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as WireguardUserListItemBinding).also {
                // Caching the binding in the view tag means the reflective bind call runs once per
                // view instead of on every rebind.
                view.setTag(R.id.view_binding, it)
            }

        binding.apply {

            name.text = item.name
            // The rate fields are filled only for connected items; for disconnected items the
            // group is hidden, so leftover text from a recycled row stays unseen.
            connectedInfoGroup.isVisible = item is WireGuardUserItem.Connected
            if (item is WireGuardUserItem.Connected) {
                item.upRate.let { size ->
                    upRate.text = size.value
                    upRateUnit.setText(size.unitRes)
                }
                item.downRate.let { size ->
                    downRate.text = size.value
                    downRateUnit.setText(size.unitRes)
                }
            }

            // The listener is set again on each bind so a recycled view reports its current item;
            // with a null listener, clicks do nothing.
            action.setOnClickListener { clickedView ->
                listener?.invoke(clickedView, item)
            }
        }
    }
}
