/*
 * Binds a DeviceSelectionSectionItem into the shared section header layout. The parametric title
 * is resolved to text with the holder's context, and the toggle view in that layout is hidden.
 */
package networkapp.presentation.device.selection.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R

class DeviceSelectionSectionHeaderViewHolder(
    view: View,
) : ItemViewHolder<DeviceSelectionListItem>(view) {

    override fun bind(item: DeviceSelectionListItem, onItemClick: ((view: View, DeviceSelectionListItem) -> Unit)?) {
        // Throws ClassCastException for any item other than a section item; the adapter uses this
        // holder only for SECTION_HEADER.
        item as DeviceSelectionSectionItem
        val view = requireNotNull(containerView) {
            "Trying to get ${ListItemSectionHeaderBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, binding the view on first use
        val binding = view.getTag(R.id.view_binding) as? ListItemSectionHeaderBinding
            ?: ListItemSectionHeaderBinding.bind(view).also { view.setTag(R.id.view_binding, it) }
        // ParametricStringUi needs a Context to become a string, taken here from requireContext.
        binding.listItemSectionHeaderTitle.text = item.text.toString(requireContext())
        // The toggle is hidden again on every bind, so a recycled view never shows it.
        binding.listItemSectionHeaderToggleVisibility.visibility = View.GONE
    }
}
