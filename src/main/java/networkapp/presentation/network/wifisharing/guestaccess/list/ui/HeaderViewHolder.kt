/*
 * Binds the header row of the guest access list, which has two layouts chosen by the item's Ui
 * variant. After reusing the cached view binding, it shows either the editable network block (name
 * and rename button) or the network selector, and hides the other. Both blocks report interactions
 * through the same callback with the header item.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.GuestAccessListHeaderBinding

import networkapp.presentation.network.wifisharing.common.ui.NetworkSelectorViewHolder
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessHeaderItem

class HeaderViewHolder(view: View) : ItemViewHolder<WifiGuestAccessHeaderItem>(view) {

    override fun bind(item: WifiGuestAccessHeaderItem, callback: ((View, WifiGuestAccessHeaderItem) -> Unit)?) {
        val boundView = containerView
            ?: throw IllegalArgumentException("Trying to get ${GuestAccessListHeaderBinding::class.java.simpleName} bindings for a null view")
        // The binding is cached in the view tag so the view is only bound once
        val binding = boundView.getTag(R.id.view_binding) as? GuestAccessListHeaderBinding
            ?: (GuestAccessListHeaderBinding::class.java.getMethod("bind", View::class.java).invoke(null, boundView) as GuestAccessListHeaderBinding)
                .also { boundView.setTag(R.id.view_binding, it) }
        binding.apply {
            // The two when expressions mirror each other, so exactly one block is VISIBLE and the
            // other is GONE for any Ui value.
            editableNetwork.root.visibility = when (val ui = item.ui) {
                is WifiGuestAccessHeaderItem.Ui.Editable -> {
                    editableNetwork.name.text = ui.ssid
                    // The rename button stays visible but can be disabled through
                    // isEditButtonEnabled.
                    editableNetwork.renameButton.isEnabled = ui.isEditButtonEnabled
                    editableNetwork.renameButton.setOnClickListener {
                        callback?.invoke(it, item)
                    }

                    View.VISIBLE
                }
                is WifiGuestAccessHeaderItem.Ui.Legacy -> View.GONE
            }

            networkSelector.root.visibility = when (val ui = item.ui) {
                is WifiGuestAccessHeaderItem.Ui.Editable -> View.GONE
                is WifiGuestAccessHeaderItem.Ui.Legacy -> {
                    // A new NetworkSelectorViewHolder is built over the nested binding on each
                    // bind. Its click passes the header's root view, not the clicked view, to the
                    // list callback.
                    NetworkSelectorViewHolder(networkSelector) { callback?.invoke(root, item) }.bind(ui.networkSelectorUi)
                    View.VISIBLE
                }
            }
        }
    }
}
