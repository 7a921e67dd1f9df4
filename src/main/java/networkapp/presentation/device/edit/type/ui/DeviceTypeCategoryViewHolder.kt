/*
 * Binds a category header row: the title text, a toggle showing whether the section is collapsed,
 * and a click on the whole row that is reported through the adapter's action callback.
 */
package networkapp.presentation.device.edit.type.ui

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import networkapp.presentation.device.edit.type.model.DeviceEditTypeCategoryItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem

class DeviceTypeCategoryViewHolder(
    override val containerView: View,
) : ItemViewHolder<DeviceEditTypeItem>(containerView) {

    private val binding: ListItemSectionHeaderBinding by viewBinding()

    override fun bind(item: DeviceEditTypeItem, callback: ((View, DeviceEditTypeItem) -> Unit)?) {
        // Relies on the adapter creating this holder only for CATEGORY items; any other item type
        // throws ClassCastException.
        val category = item as DeviceEditTypeCategoryItem
        with(binding) {
            listItemSectionHeaderTitle.text = category.title.toString(requireContext())
            listItemSectionHeaderToggleVisibility.isChecked = category.isCollapsed
            // The listener is replaced on every bind, so a recycled row reports its current item.
            // With a null callback the click does nothing.
            containerView.setOnClickListener { callback?.invoke(it, category) }
        }
    }
}
