/*
 * Renders a ChannelPickerWarningItem row in a picker list. bind casts the PickerListItem, takes
 * the PickerWarningItemBinding cached in the view's R.id.view_binding tag or creates it through
 * the generated static bind(View), and shows the message carried by the item's choice.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PickerWarningItemBinding

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

import networkapp.presentation.network.advancedwifi.model.ChannelPickerWarningItem

class WarningViewHolder(view: View) : ItemViewHolder<PickerListItem>(view) {

    override fun bind(item: PickerListItem, listener: ((View, PickerListItem) -> Unit)?) {
        // Throws ClassCastException if any other PickerListItem reaches this holder; the listener
        // argument is ignored.
        item as ChannelPickerWarningItem
        // Reuse the binding cached on the view, or create and cache it
        val bindings = requireNotNull(containerView) {
            "Trying to get ${PickerWarningItemBinding::class.java} bindings for a null view"
        }.run {
            var bindings = getTag(R.id.view_binding) as? PickerWarningItemBinding

            if (bindings == null) {
                bindings = PickerWarningItemBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, this) as PickerWarningItemBinding
                setTag(R.id.view_binding, bindings)
            }

            bindings
        }
        bindings.apply {
            pickerWarningItemMessage.setText(item.choice.message)
        }
    }
}
