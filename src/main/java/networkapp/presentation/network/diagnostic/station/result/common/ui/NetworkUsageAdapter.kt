/*
 * Adapter for network usage rows. Every view type inflates the same row layout and wraps it in a
 * NetworkUsageItemViewHolder.
 */
package networkapp.presentation.network.diagnostic.station.result.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import common.presentation.common.ui.image.ImageTarget

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsageListItem

class NetworkUsageAdapter : ItemListAdapter<NetworkUsageListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the view to RecyclerView.
        return NetworkUsageItemViewHolder(layoutInflater.inflate(R.layout.station_diagnostic_network_usage_item, parent, false))
    }
}
