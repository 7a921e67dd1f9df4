/*
 * Describes a details-list row that pairs an icon, title and description with a list of devices;
 * it always uses the RANGE view type and offers no fixes.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem

class DiagnosticDetailRangeItem(@DrawableRes val icon: Int,
                                         override val title: ParametricStringUi,
                                         val description: ParametricStringUi,
                                         val devices: List<DeviceContentItem>) : DiagnosticDetailsListItem {
    /**
     * Always empty, so a range row never shows fix choices.
     */
    override val fixList: List<DiagnosticFixChoiceItem> = emptyList()

    override val viewType = DiagnosticDetailsListItem.ViewType.RANGE

    /**
     * Returns null for any item, so no change payload is given.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T) = null
}
