/*
 * Row model for the connection type entry in the equipment details list. It holds the value's
 * text, icon and optional icon level, while the title and its info icon are the same for every
 * instance.
 */
package networkapp.presentation.home.details.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class ConnectionItem(
    @StringRes
    val valueRes: Int,
    @DrawableRes
    val valueIconRes: Int,
    val valueIconLevel: Int?
) : CustomListItem(0), EquipmentDetailsItem {
    @StringRes
    val titleRes = R.string.equipment_connection_type

    @DrawableRes
    val titleIconRes: Int? = R.drawable.ic_info

    override val canNavigate = true

    /**
     * Two items are equal only when text, icon and level all match, so a change in Wi‑Fi level
     * counts as new content.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ConnectionItem)
            if ((other.valueRes == valueRes)
                && (other.valueIconRes == valueIconRes)
                && (other.valueIconLevel == valueIconLevel)
            )
                return true

        return false
    }

    /**
     * Every ConnectionItem shares one hash code, which stays consistent with equals because equal
     * items always hash alike.
     */
    override fun hashCode(): Int = ConnectionItem::class.java.hashCode()

    /**
     * titleRes is the same constant for every instance, so any two ConnectionItems count as the
     * same row; both arguments must be ConnectionItems or the cast throws.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T) =
        (item as ConnectionItem).titleRes == (other as ConnectionItem).titleRes
}
