/*
 * Supplies row views for the advanced Wi-Fi settings list by passing both click callbacks to its
 * base list adapter and inflating a radio-item layout for every custom row.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiListItem

internal class AdvancedWifiSettingsAdapter(
    onItemClicked: (view: View, value: AdvancedWifiListItem) -> Unit,
    onCompositeItemClicked: ((view: View, position: Int, value: AdvancedWifiListItem) -> Unit)?
) : AbstractListItemAdapter<AdvancedWifiListItem>(onItemClicked, onCompositeItemClicked) {
    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<out CustomListItem> {
        // The viewType is ignored, so each custom row gets the same radio layout; inflating with
        // attachToRoot false leaves attaching the view to the list.
        return RadioItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.advanced_wifi_radio_item, parent, false)
        )
    }
}
