/*
 * Header row of plain text built on the HEADER view type.
 */
package networkapp.presentation.device.selection.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class DeviceSelectionHeaderItem(
    val text: CharSequence,
) : DeviceSelectionListItem(ViewType.HEADER) {
    /**
     * Uses whole-item data class equality, so two headers with equal text count as the same row.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T) = item == other
}
