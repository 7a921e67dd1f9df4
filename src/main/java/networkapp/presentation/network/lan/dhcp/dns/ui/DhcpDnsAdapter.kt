/*
 * Creates the DNS list rows and passes the optional click listener on to the base adapter.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.dns.model.DnsItem

class DhcpDnsAdapter(
    listener: ((View, DnsItem) -> Unit)?
) : ItemListAdapter<DnsItem>(listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses this layout; attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dhcp_dns_server_list_item, parent, false)
        return DnsViewHolder(view)
    }
}
