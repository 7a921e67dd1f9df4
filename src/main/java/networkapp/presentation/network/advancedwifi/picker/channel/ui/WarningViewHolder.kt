/*
 * Binds a warning row by casting the item to ChannelPickerWarningItem. It gets the row's
 * PickerWarningItemBinding with the same tag-cached reflective lookup as the fullscreen delegate,
 * then sets the message from the choice's string resource. The click listener is never used, so
 * this holder adds no tap handling.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PickerWarningItemBinding
import networkapp.presentation.network.advancedwifi.picker.channel.model.ChannelPickerWarningItem

class WarningViewHolder(view: View) : ItemViewHolder<PickerListItem>(view) {

    override fun bind(item: PickerListItem, onItemClickListener: ((view: View, item: PickerListItem) -> Unit)?) {
        // Throws ClassCastException for any other item type, so this holder must be created only
        // for warning items.
        item as ChannelPickerWarningItem
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get " + PickerWarningItemBinding::class.java.simpleName +
                    " bindings for a null view"
            )
        // The binding is cached in the view tag so it is only created once per view
        var binding = view.getTag(R.id.view_binding) as? PickerWarningItemBinding
        if (binding == null) {
            binding = PickerWarningItemBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, view) as PickerWarningItemBinding
            view.setTag(R.id.view_binding, binding)
        }
        // The Int overload of setText treats message as a string resource id.
        binding.pickerWarningItemMessage.setText(item.choice.message)
    }
}
