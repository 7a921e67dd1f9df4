/*
 * Adapter for the user list that builds every custom row from the user item layout and passes both
 * click listeners to the base adapter.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

import networkapp.presentation.vpn.server.user.list.model.WireGuardUserListItem

class WireGuardUsersAdapter(
    listener: ((view: View, item: WireGuardUserListItem) -> Unit)?,
    longClickListener: ((view: View, position: Int, item: WireGuardUserListItem) -> Unit)? = null
) : AbstractListItemAdapter<WireGuardUserListItem>(listener, longClickListener) {

    /**
     * viewType is ignored, so every custom row gets a user view holder; inflating with
     * attachToRoot false leaves attaching the view to the list.
     */
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        return WireGuardUserListItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.wireguard_user_list_item,
                parent,
                false
            )
        )
    }
}
