/*
 * Binds a firmware list section header. The item is cast to the header model, and a
 * ListItemSectionHeaderBinding is reused from the view tag or created reflectively and cached
 * there. The title is then resolved to text against the view's context, and the layout's
 * visibility toggle is hidden.
 */
package networkapp.presentation.home.details.server.firmware.common.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareHeaderItem
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareListItem

class FirmwareHeaderViewHolder(
    override val containerView: View
) : ItemViewHolder<FirmwareListItem>(containerView) {

    override fun bind(item: FirmwareListItem, onClick: ((view: View, item: FirmwareListItem) -> Unit)?) {
        // This is an unchecked cast: a non-header item throws ClassCastException, so the adapter
        // must route only header items here.
        val bindingItem = item as FirmwareHeaderItem
        // Reuse the binding cached on the view, or create it through the generated static bind(View)
        val binding = containerView.getTag(R.id.view_binding) as? ListItemSectionHeaderBinding
            ?: (ListItemSectionHeaderBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemSectionHeaderBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        // The title is kept unresolved in the model and turned into a string only here, using the
        // context taken from the binding.
        binding.listItemSectionHeaderTitle.text = bindingItem.title.toString(requireContext())
        // The toggle is hidden on every bind, so a recycled header never shows it.
        binding.listItemSectionHeaderToggleVisibility.visibility = View.GONE
    }
}
