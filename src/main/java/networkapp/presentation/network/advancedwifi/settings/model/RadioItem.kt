/*
 * Display data for one radio row of the Advanced Wi-Fi list: state badge, bandwidth, primary and
 * secondary channels, and an optional countdown message.
 */
package networkapp.presentation.network.advancedwifi.settings.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class RadioItem(
    val id: Int,
    val sectionTitle: ParametricStringUi,
    val state: State,
    val bandWidth: Bandwidth,
    val primaryChannel: Channel?,
    val secondaryChannel: Channel?,
    val countDown: CountDownMessage?
) : CustomListItem(0), AdvancedWifiListItem {

    /**
     * Rows count as the same entry when their ids match, so content changes update that row; both
     * arguments must be RadioItem, or the cast throws.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean =
        (item as RadioItem).id == ((other as RadioItem).id)

    data class State(
        @StringRes val text: Int,
        @AttrRes val bgColorAttr: Int,
        @AttrRes val fgColorAttr: Int,
        @DrawableRes val icon: Int?
    )

    data class Bandwidth(
        val value: ParametricStringUi,
        @AttrRes val icon: Int?
    )

    /**
     * isEnabled defaults to true, so a channel appears enabled unless set otherwise.
     */
    data class Channel(
        val value: ParametricStringUi,
        val isEnabled: Boolean = true
    )
}
