/*
 * Describes one row of the Wi-Fi diagnostic details list: an icon, title, description and optional
 * fix choices, using the DEFAULT view type unless another is passed.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem

data class DiagnosticDetailItem(
    @DrawableRes val icon: Int,
    override val title: ParametricStringUi,
    val description: ParametricStringUi,
    override val fixList: List<DiagnosticFixChoiceItem> = emptyList(),
    override val viewType: DiagnosticDetailsListItem.ViewType = DiagnosticDetailsListItem.ViewType.DEFAULT,
) : DiagnosticDetailsListItem {

    /**
     * Returns null for every item, so this row never supplies a change payload.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T) = null
}
