/*
 * Shows a BandwidthPickerMessageItem in a picker list. bind casts the incoming PickerListItem,
 * gets the BandwidthPickerMessageBinding held in the view's R.id.view_binding tag or creates it,
 * then sets the header text and toggles the warning view.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BandwidthPickerMessageBinding

import fr.evlevel.lib.ui.components.picker.model.PickerListItem

class MessageViewHolder(view: View) :
    ItemViewHolder<PickerListItem>(view) {

    override fun bind(item: PickerListItem, listener: ((View, PickerListItem) -> Unit)?) {
        // The cast throws ClassCastException for any other PickerListItem, so only
        // BandwidthPickerMessageItem rows may be routed to this holder; the listener is not used.
        item as BandwidthPickerMessageItem
        // Reuse the binding cached on the view, or create and cache it
        val bindings = requireNotNull(containerView) {
            "Trying to get ${BandwidthPickerMessageBinding::class.java} bindings for a null view"
        }.run {
            var bindings = getTag(R.id.view_binding) as? BandwidthPickerMessageBinding

            if (bindings == null) {
                bindings = BandwidthPickerMessageBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, this) as BandwidthPickerMessageBinding
                setTag(R.id.view_binding, bindings)
            }

            bindings
        }
        bindings.apply {
            listItemCenteredTextHeader.setText(item.message)

            // Only an explicit false hides the warning; any other value leaves it VISIBLE, null
            // included where the type allows it.
            val warningVisibility = if(item.displayWarning == false) View.GONE else View.VISIBLE
            bandwidthPickerMessageWarning.visibility = warningVisibility
        }
    }

}
