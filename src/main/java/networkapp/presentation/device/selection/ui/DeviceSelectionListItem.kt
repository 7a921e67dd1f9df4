/*
 * Base for device selection rows: it fixes the view type when the row is built and never returns a
 * change payload.
 */
package networkapp.presentation.device.selection.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

public abstract class DeviceSelectionListItem(
    final override val viewType: ViewType
) : ItemListAdapter.Item {

    enum class ViewType { HEADER, DEVICE, SECTION_HEADER }

    final override fun <T : ItemListAdapter.Item> changePayload(other: T): Any? = null

    /**
     * Ignores the parent's answer and treats any two rows as the same.
     */
    override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean {
        super.same(first, second)
        return true
    }
}
