/*
 * Describes a details-list row that adds a countdown message to the icon, title and description,
 * and always uses the TIMER view type.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.model

import androidx.annotation.DrawableRes
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem

class DiagnosticDetailTimerItem(
    @DrawableRes val icon: Int,
    override val title: ParametricStringUi,
    val description: ParametricStringUi,
    val countdown: CountDownMessage,
    override val fixList: List<DiagnosticFixChoiceItem>
) : DiagnosticDetailsListItem {
    override val viewType = DiagnosticDetailsListItem.ViewType.TIMER

    override fun <T : ItemListAdapter.Item> changePayload(item: T) = null
}
