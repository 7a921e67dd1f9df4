/*
 * Describes one device row under a profile, with an optional badge whose colours are theme
 * attributes and whose icon is a drawable or raw animation.
 */
package networkapp.presentation.profile.list.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceBasicUi

/**
 * UI model wrapper for device in profile
 */
internal data class ProfileDeviceListItem(
    val id: String,
    val icon: DeviceBasicUi.Icon,
    val name: ParametricStringUi,
    val badge: BadgeUi?,
    override val viewType: Unit = Unit
) : ItemListAdapter.Item {

    /**
     * Rows match by id; both arguments are cast to this type, so passing another item type throws.
     */
    override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean {
        return (first as ProfileDeviceListItem).id == (second as ProfileDeviceListItem).id
    }

    /**
     * No payload is offered for changed rows.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

    data class BadgeUi(@AttrRes val colorAttr: Int, @AttrRes val bgColorAttr: Int, val icon: Icon) {
        sealed interface Icon {
            data class Resource(@DrawableRes val resId: Int) : Icon
            /**
             * Falls back to the connectivity_wifi raw resource when no id is given.
             */
            data class Animation(@RawRes val resId: Int = R.raw.connectivity_wifi) : Icon
        }
    }
}
