/*
 * Describes one row of the device type picker, read by ItemListAdapter; equality and hash cover
 * every field, checked state included.
 */
package networkapp.presentation.device.edit.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceType

class DeviceTypeItem(
    val type: DeviceType.Type,
    val name: ParametricStringUi,
    val icon: String?,
    val isChecked: Boolean
) : ItemListAdapter.Item {
    /**
     * Unit for every item, so all rows share a single view type.
     */
    override val viewType: Unit = Unit

    override fun <T : ItemListAdapter.Item> same(item: T, otherItem: T): Boolean {
        super.same(item, otherItem)
        return true
    }

    /* ktlint-disable */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTypeItem) return false

        // A change in isChecked alone is enough to make two items unequal.
        if (type != other.type) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (isChecked != other.isChecked) return false
        // viewType is Unit for every instance, so this test never tells two items apart.
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, using the usual multiply-by-31 scheme, so
        // equal items hash alike.
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    /* ktlint-enable */

    override fun toString(): String {
        return "DeviceTypeItem(type=$type, name=$name, icon=$icon, isChecked=$isChecked, viewType=$viewType)"
    }

    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? {
        return null
    }
}
