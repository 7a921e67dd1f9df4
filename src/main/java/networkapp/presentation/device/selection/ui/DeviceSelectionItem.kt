package networkapp.presentation.device.selection.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.device.selection.model.DeviceSelectionUi

/**
 * same() is final, so every subclass matches items by MAC. Comparing with an item that is not a
 * DeviceSelectionItem throws ClassCastException.
 */
public abstract class DeviceSelectionItem(
    open val device: DeviceSelectionUi,
    open val state: State?
) : DeviceSelectionListItem(DeviceSelectionListItem.ViewType.DEVICE) {

    // Items are the same device when their MAC addresses match
    final override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean = (item as DeviceSelectionItem).device.mac == (other as DeviceSelectionItem).device.mac

    public enum class State {
        SELECTED, // Device is selected
        UNSELECTED, // Device is not selected
        SELECTED_DIMMED
    }
}
