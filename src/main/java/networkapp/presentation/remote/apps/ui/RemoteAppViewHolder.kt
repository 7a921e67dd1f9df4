/*
 * Binds one app tile: it resolves the item's resource ids against the view's context into the
 * image, its accessibility description, the card colour and stroke width, and wires the card's
 * click to the adapter's callback.
 */
package networkapp.presentation.remote.apps.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteControlAppItemBinding
import networkapp.presentation.remote.apps.model.RemoteAppItem

class RemoteAppViewHolder(itemView: View) : ItemViewHolder<RemoteAppItem>(itemView) {
    override fun bind(data: RemoteAppItem, callback: ((View, RemoteAppItem) -> Unit)?) {
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${RemoteControlAppItemBinding::class.simpleName} bindings for a null view")
        // The binding is cached in the view's tag to avoid binding again
        val binding = view.getTag(R.id.view_binding) as? RemoteControlAppItemBinding
            ?: RemoteControlAppItemBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        with(binding) {

            image.setImageResource(data.image)
            image.contentDescription = requireContext().getString(data.description)

            val color = requireContext().getColor(data.bgColor)
            card.setCardBackgroundColor(color)

            // Set again on every bind so a recycled card reports its current item; with a null
            // callback the card still takes clicks but does nothing.
            card.setOnClickListener { mcb -> callback?.invoke(mcb, data) }

            card.strokeWidth = requireContext().resources.getDimensionPixelSize(data.strokeWidth)
        }
    }

}
