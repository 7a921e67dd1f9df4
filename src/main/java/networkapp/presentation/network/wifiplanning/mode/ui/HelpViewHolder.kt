/*
 * Shows a HelpItem as a help button that carries the item's text and passes clicks to the picker's
 * click listener.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StandbyModePickerHelpItemBinding

class HelpViewHolder(view: View) : ItemViewHolder<HelpItem>(view) {

    override fun bind(item: HelpItem, clickListener: ((View, HelpItem) -> Unit)?) {
        val rootView = requireNotNull(containerView) {
            "Trying to get ${StandbyModePickerHelpItemBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = rootView.getTag(R.id.view_binding) as? StandbyModePickerHelpItemBinding
            ?: StandbyModePickerHelpItemBinding.bind(rootView).also { rootView.setTag(R.id.view_binding, it) }
        binding.apply {
            helpButton.text = item.text
            // The listener is read when the tap happens, so with a null listener taps do nothing;
            // the callback gets the item bound here.
            helpButton.setOnClickListener { view -> clickListener?.invoke(view, item) }
        }
    }
}
