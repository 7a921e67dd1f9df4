/*
 * Binds one firmware content row. The generic item is cast to the content model and a
 * FirmwareListItemBinding is taken from the view's tag or created once. The icon, title and note
 * are then filled from that item. Caching the binding on the view lets a recycled row skip the
 * reflective lookup.
 */
package networkapp.presentation.home.details.server.firmware.common.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FirmwareListItemBinding
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareContentItem
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareListItem

class FirmwareContentViewHolder(override val containerView: View) : ItemViewHolder<FirmwareListItem>(containerView) {

    override fun bind(item: FirmwareListItem, onClick: ((view: View, item: FirmwareListItem) -> Unit)?) {
        // This cast is unchecked, so any other FirmwareListItem subtype throws ClassCastException;
        // the adapter must give this holder only content items.
        val bindingItem = item as FirmwareContentItem
        // Reuse the binding cached on the view, or create it through the generated static bind(View)
        val binding = containerView.getTag(R.id.view_binding) as? FirmwareListItemBinding
            ?: (FirmwareListItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as FirmwareListItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        // Every field is set on each bind, so a reused view never keeps the previous row's values.
        with(binding) {
            icon.setImageResource(bindingItem.iconRes)
            title.setText(bindingItem.title)
            note.setText(bindingItem.text)
        }
    }
}
