/*
 * A channel picker adapter that supplies the base PickerAdapter's custom row. Each custom row
 * inflates picker_warning_item into a WarningViewHolder.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerAdapter
import fr.evlevel.network.R

internal class ChannelPickerAdapter(
    onItemClick: ((View, PickerListItem) -> Unit)? = null
) : PickerAdapter<Parcelable>(onItemClick) {

    override fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.picker_warning_item,
            parent, false)
        // Generic erasure means this cast is not checked at runtime, so it never fails here. The
        // annotation only silences the compiler warning.
        @Suppress("UNCHECKED_CAST")
        return WarningViewHolder(view) as ItemViewHolder<PickerListItem>
    }
}
