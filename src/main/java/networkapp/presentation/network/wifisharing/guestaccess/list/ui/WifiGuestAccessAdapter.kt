/*
 * Adapter for the guest access list that maps each WifiGuestAccessListItem to a header, guest
 * access or button view holder. getItemViewType returns the item's Type ordinal, and
 * onCreateViewHolder turns that number back into the Type to choose a layout and a holder.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessListItem

class WifiGuestAccessAdapter(
    callback: ((View, WifiGuestAccessListItem) -> Unit)?,
) : ItemListAdapter<WifiGuestAccessListItem>(callback) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * Indexing entries by the view type reverses getItemViewType; a number outside the entries
     * range throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (WifiGuestAccessListItem.Type.entries[viewType]) {
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView.
        WifiGuestAccessListItem.Type.HEADER -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.guest_access_list_header, parent, false))
        WifiGuestAccessListItem.Type.WIFI_GUEST_ACCESS -> WifiGuestAccessViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wifi_guest_access_list_item, parent, false))
        WifiGuestAccessListItem.Type.BUTTON -> ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_button, parent, false))
    }

}
