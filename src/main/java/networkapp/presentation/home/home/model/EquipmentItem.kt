/*
 * Base list item for equipment rows, split into one view type per equipment kind. Equality covers
 * the view type and the whole device. same() compares only device ids, so a device whose other
 * fields change is still treated as the same row.
 */
package networkapp.presentation.home.home.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class EquipmentItem(
    override val viewType: ViewType,
    val homeDevice: HomeDeviceUi
) : ItemListAdapter.Item {
    enum class ViewType {
        SERVER,
        PLAYER,
        REPEATER,
        PHONE,
        CAMERA
    }

    override fun equals(other: Any?): Boolean {
        val otherSwitchUi = other as? EquipmentItem
        return otherSwitchUi != null
                && otherSwitchUi.homeDevice == homeDevice
                && otherSwitchUi.viewType == viewType

    }

    /**
     * Hashes the same two fields that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + homeDevice.hashCode()
        return result
    }

    /**
     * Both arguments are cast without a check, so passing an item that is not an EquipmentItem
     * throws ClassCastException.
     */
    override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
        return (item1 as EquipmentItem).homeDevice.id ==
                (item2 as EquipmentItem).homeDevice.id
    }

    /**
     * Returning null means no partial-change payload is supplied.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? {
        return null
    }
}
