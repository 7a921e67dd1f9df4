/*
 * Extends the base picker adapter so that its custom rows inflate the picker_warning_item layout
 * and are bound by WarningViewHolder.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelPickerAdapter(onClick: (View, PickerListItem) -> Unit) : PickerAdapter<RadioChannelChoice>(onClick) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        // attachToRoot is false because the list attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.picker_warning_item, parent, false)
        // Erasure lets this cast always succeed, but the row's bind still expects a
        // ChannelPickerWarningItem.
        return WarningViewHolder(view) as ItemViewHolder<PickerListItem>
    }
}
