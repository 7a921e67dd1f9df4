/*
 * Renders a channel warning row, showing the message of the item's choice in the
 * picker_warning_item layout that ChannelPickerAdapter inflates.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PickerWarningItemBinding
import networkapp.presentation.network.advancedwifi.settings.model.ChannelPickerWarningItem

class WarningViewHolder(view: View) : ItemViewHolder<ChannelPickerWarningItem>(view) {

    override fun bind(item: ChannelPickerWarningItem, onClick: ((View, ChannelPickerWarningItem) -> Unit)?) {
        // Fails with IllegalArgumentException when the holder has no container view.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${PickerWarningItemBinding::class.java} bindings for a null view"
            )
        // Reuse the binding cached in the view's tag, or bind once and cache it
        val binding = view.getTag(R.id.view_binding) as? PickerWarningItemBinding
            ?: (PickerWarningItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PickerWarningItemBinding).also {
                // Caching under the view_binding tag lets recycled rows skip the reflective bind
                // call, and a different binding type found in the tag is replaced.
                view.setTag(R.id.view_binding, it)
            }
        binding.apply {
            pickerWarningItemMessage.setText(item.choice.message)
        }
    }
}
