/*
 * Feeds Wi-Fi card items to a RecyclerView, choosing one of two holder layouts from each item's
 * view type. Card clicks go straight to the base adapter, while the long-press callback is wrapped
 * so its middle argument is dropped and only the view and item reach onPasswordLongPress.
 */
package networkapp.presentation.network.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.home.model.WifiCardListItem

class WifiCardAdapter(
    onCardClicked: (View, WifiCardListItem) -> Unit,
    onPasswordLongPress: (View, WifiCardListItem) -> Unit
) : ItemListAdapter<WifiCardListItem>(onCardClicked, { view, _, item -> onPasswordLongPress(view, item) }) {
    override fun getItemViewType(position: Int): Int {
        // Returns the ordinal of the item's ViewType, which onCreateViewHolder maps back to a
        // layout.
        return getItem(position).viewType.ordinal
    }

    // entries[viewType] throws IndexOutOfBoundsException for a type outside the enum, before the
    // when is reached.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the ordinals of WifiCardListItem.ViewType
        val holder: ItemViewHolder<*> = when (WifiCardListItem.ViewType.entries[viewType].ordinal) {
            // Ordinal 0 inflates the Wi-Fi info layout and 1 the disabled layout, so reordering
            // the ViewType entries changes which holder each item gets.
            0 -> WifiInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.wifi_info_page_item, parent, false)
            )
            1 -> DisabledWifiViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.disabled_wifi_page_item, parent, false)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        return holder
    }
}
