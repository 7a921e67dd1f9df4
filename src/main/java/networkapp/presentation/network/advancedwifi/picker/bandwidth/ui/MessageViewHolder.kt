/*
 * Binds a bandwidth message row: it sets the header text and shows or hides the warning view.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.BandwidthPickerMessageBinding
import networkapp.presentation.network.advancedwifi.picker.bandwidth.model.BandwidthPickerMessageItem

internal class MessageViewHolder(view: View) : ItemViewHolder<PickerListItem>(view) {
    private val binding: BandwidthPickerMessageBinding by viewBinding()

    override fun bind(item: PickerListItem, listener: ((View, PickerListItem) -> Unit)?) {
        // Throws ClassCastException if a MESSAGE row of another class reaches this holder.
        val item = (item as BandwidthPickerMessageItem)
        binding.listItemCenteredTextHeader.text = item.message
        // GONE rather than INVISIBLE, so a hidden warning takes up no space.
        binding.bandwidthPickerMessageWarning.visibility =
            if (item.displayWarning) View.VISIBLE else View.GONE

    }
}
