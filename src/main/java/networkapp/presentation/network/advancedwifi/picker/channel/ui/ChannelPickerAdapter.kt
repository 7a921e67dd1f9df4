/*
 * Extends the generic picker adapter with one custom row kind. The custom view holder it creates
 * always inflates picker_warning_item and binds it through WarningViewHolder, while choice clicks
 * go to the given listener.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelPickerAdapter(onChoiceClickListener: (view: View, item: PickerListItem) -> Unit) :
    PickerAdapter<RadioChannelChoice>(onChoiceClickListener) {

    override fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        // attachToRoot is false so RecyclerView can attach the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.picker_warning_item, parent, false)
        return WarningViewHolder(view)
    }
}
