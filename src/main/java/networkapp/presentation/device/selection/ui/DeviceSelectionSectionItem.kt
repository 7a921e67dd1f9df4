/*
 * Section header row for the selection list, identified by an integer id.
 */
package networkapp.presentation.device.selection.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi

internal data class DeviceSelectionSectionItem(
    val id: Int,
    val text: ParametricStringUi,
) : DeviceSelectionListItem(ViewType.SECTION_HEADER) {
    /**
     * Only ids are compared, so a section whose text changes but whose id stays the same is
     * matched as the same row.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T) =
        (item as DeviceSelectionSectionItem).id == (other as DeviceSelectionSectionItem).id
}
