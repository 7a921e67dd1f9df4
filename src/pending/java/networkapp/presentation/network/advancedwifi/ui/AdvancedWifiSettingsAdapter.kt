/*
 * Shows the advanced Wi-Fi settings rows through the shared list adapter, which is configured with
 * the view holder callback passed in. It also supplies the view holder that every custom row uses.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class AdvancedWifiSettingsAdapter(
    adapterConfig: AdvancedWifiSettingsViewHolderCallback,
) : AbstractListItemAdapter<AdvancedWifiListItem>(adapterConfig) {

    // The countdown radio channel row is the only custom item, whatever the view type
    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder<CustomListItem> {
        // Inflating with attachToRoot set to false leaves attaching the row to the list; parent
        // only supplies the layout parameters.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_single_countdown_text, parent, false)
        return CountDownRadioChannelItemViewHolder(view) as ItemViewHolder<CustomListItem>
    }
}
