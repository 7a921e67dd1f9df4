/*
 * Binds one editable DNS server row: its header, an optional error, and an IP field whose edits
 * and focus gains reach the listener as copies of the item. The binding is created once per view
 * and kept in its tag, so later binds of a recycled view reuse it.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.IpTextWatcher
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DhcpDnsServerListItemBinding
import networkapp.presentation.network.lan.dhcp.dns.model.DnsItem

internal class DnsViewHolder(view: View) : ItemViewHolder<DnsItem>(view) {

    private var textWatcher: IpTextWatcher? = null

    override fun bind(item: DnsItem, listener: ((View, DnsItem) -> Unit)?) {
        val rootView = containerView
            ?: throw IllegalArgumentException("Trying to get ${DhcpDnsServerListItemBinding::class.java} bindings for a null view")
        // Reuses the binding cached in the view's tag, or binds the view once and caches it
        val binding = rootView.getTag(R.id.view_binding) as? DhcpDnsServerListItemBinding
            ?: (DhcpDnsServerListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, rootView) as DhcpDnsServerListItemBinding)
                .also { rootView.setTag(R.id.view_binding, it) }
        with(binding) {
            header.setText(item.header.toString(requireContext()))

            // error holds a string resource id. When there is none, null is passed to the layout.
            val error = item.error?.let(requireContext()::getString)
            ipFieldLayout.setError(error)

            with(ipField) {
                setTextIfDifferent(item.ip, false)
                // Removes the watcher added by the previous bind of this view, so edits are not
                // reported for the item it showed before.
                removeTextChangedListener(textWatcher)
                // The watcher and the focus listener share this value. Focus therefore reports the
                // last typed text, not the ip the row had when it was bound.
                var currentIp = item.ip
                textWatcher = IpTextWatcher(
                    { updateCursorPosition(it) },
                    { value -> currentIp = value; listener?.invoke(this, item.copy(ip = value)) }
                )
                addTextChangedListener(textWatcher)
                // Gaining focus reports the item carrying the current IP text.
                setCustomOnFocusChangeListener { view, focus ->
                    if (focus) listener?.invoke(view, item.copy(ip = currentIp))
                }
            }
        }
    }
}
