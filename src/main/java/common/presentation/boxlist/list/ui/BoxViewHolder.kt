/*
 * Binds one BoxItem into a reused row view, filling the name, local indicator, icon, settings icon
 * and check state from the item. Clicks go to the listener supplied by the list adapter. The row
 * reports containerView, and the picture reports itself only when the item asks for a settings
 * button, so the receiver can tell the two apart by view id.
 */
package common.presentation.boxlist.list.ui

import android.view.View

import androidx.core.view.isVisible

import common.presentation.boxlist.list.model.BoxItem
import common.presentation.boxlist.list.model.BoxListItem

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxListItemBinding

internal class BoxViewHolder(
    containerView: View,
) : ItemViewHolder<BoxItem>(containerView) {

    override fun bind(item: BoxItem, clickListener: ((View, BoxItem) -> Unit)?) {
        item as BoxItem
        // Setting this on every bind replaces the listener left over from whatever item the view
        // showed before.
        containerView.setOnClickListener {
            clickListener?.invoke(containerView, item)
        }

        // Reuse the binding cached in the view's tag, binding and caching it on first use
        val binding = (containerView.getTag(R.id.view_binding) as? BoxListItemBinding)
            ?: BoxListItemBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }

        binding.apply {
            boxListItemName.text = item.box.name
            boxListItemLocalIndicator.isVisible = item.box.isLocal
            boxListItemPicture.setImageResource(item.box.iconRes)

            val displaySettings = item.showSettingsButton
            if (displaySettings) {
                boxListItemPicture.setOnClickListener {
                    clickListener?.invoke(it, item)
                }
            } else {
                // Clearing the listener matters for reused rows; otherwise the picture would keep
                // reporting clicks for a row that no longer shows a settings icon.
                boxListItemPicture.setOnClickListener(null)
            }
            boxListItemSettingsIcon.isVisible = displaySettings
            // A null checked value is shown as unchecked.
            boxListItemCheck.isChecked = item.checked ?: false
        }
    }
}
