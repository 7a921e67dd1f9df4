/*
 * Models one device row in the station diagnostic device list: id, name, vendor, an optional icon
 * string and an optional colored connectivity label.
 */
package networkapp.presentation.network.diagnostic.station.devices.model

import androidx.annotation.ColorInt
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DeviceItem(
    val id: String,
    val name: String,
    val vendor: String,
    val icon: String?,
    val connectivityLabel: LabelUi?
) : CustomListItem(0), DeviceListItem {
    /**
     * Two rows count as the same item when their ids match, even if name, vendor or label differ;
     * both arguments are cast, so any other item type throws ClassCastException.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean =
        (item as DeviceItem).id == (other as DeviceItem).id

    class LabelUi(
        @ColorInt val color: Int,
        val label: ParametricStringUi
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelUi) return false
            return label == other.label && color == other.color
        }

        /**
         * Hashes the same two fields that equals compares, so equal labels hash alike.
         */
        override fun hashCode(): Int = label.hashCode() * 31 + color.hashCode()

        override fun toString(): String = "LabelUi(label=$label, color=$color)"
    }
}
