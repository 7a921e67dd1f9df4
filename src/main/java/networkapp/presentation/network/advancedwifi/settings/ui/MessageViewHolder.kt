/*
 * Binds a message row, taking its text from the item and showing its warning view only when the
 * item asks for it.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BandwidthPickerMessageBinding

class MessageViewHolder(view: View) : ItemViewHolder<BandwidthPickerMessageItem>(view) {

    override fun bind(item: BandwidthPickerMessageItem, onClick: ((View, BandwidthPickerMessageItem) -> Unit)?) {
        // A view holder without a container view cannot be bound, so this fails fast with
        // IllegalArgumentException.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${BandwidthPickerMessageBinding::class.java} bindings for a null view"
            )
        // Reuse the binding cached in the view's tag, or bind once and cache it
        val binding = view.getTag(R.id.view_binding) as? BandwidthPickerMessageBinding
            ?: (BandwidthPickerMessageBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as BandwidthPickerMessageBinding).also {
                // The tag is read with as?, so a binding of another type stored there is replaced
                // rather than cast.
                view.setTag(R.id.view_binding, it)
            }
        binding.apply {
            listItemCenteredTextHeader.setText(item.message)
            bandwidthPickerMessageWarning.isVisible = item.displayWarning
        }
    }
}
