/*
 * Creates the view holders for the DHCP settings list. View type 0 inflates a static lease row
 * that receives the image listener, type 1 inflates the empty placeholder, and any other type goes
 * to the base adapter. The click listener is passed to AbstractListItemAdapter with null as its
 * second argument.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettingsItem

/**
 * onImage stays a public property and is given to every StaticLeaseViewHolder this adapter
 * creates, while listener only reaches the base constructor.
 */
class DhcpSettingsAdapter(val onImage: DhcpSettingsImageListener, listener: DhcpSettingsClickListener) : AbstractListItemAdapter<DhcpSettingsItem>(listener, null) {

    // View type 0 is a static lease row, 1 is the empty-list placeholder
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> =
        when (viewType) {
            // Passing parent with attachToRoot false lets the layout use the parent's layout
            // params without adding the view, since the RecyclerView attaches holders itself.
            0 ->
                StaticLeaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.static_lease_list_item, parent, false), onImage)

            1 ->
                EmptyStaticLeasesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.static_lease_empty_item, parent, false))

            else ->
                super.onCreateCustomViewHolder(parent, viewType)
        }
}
