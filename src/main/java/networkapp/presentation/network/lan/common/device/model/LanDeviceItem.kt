/*
 * Immutable row model for one LAN device. It holds parametric strings that are resolved later
 * against a Context, an optional icon reference and an optional status badge.
 */
package networkapp.presentation.network.lan.common.device.model

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class LanDeviceItem(
    val id: String,
    val icon: String?,
    val name: ParametricStringUi,
    val surname: ParametricStringUi,
    val status: Status?
) : LanDeviceListItem, CustomListItem(0) {

    /**
     * The label defaults to the static-lease text, so callers often only need to supply a color.
     */
    data class Status(
        @ColorInt
        val color: Int,
        @StringRes
        val label: Int = R.string.lan_select_device_status_static_lease
    )

    /**
     * List diffing matches rows by id alone, so a device whose name or status changes counts as
     * the same row. Both arguments are cast unchecked and must be LanDeviceItem.
     */
    override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean =
        (item1 as LanDeviceItem).id == (item2 as LanDeviceItem).id

}
