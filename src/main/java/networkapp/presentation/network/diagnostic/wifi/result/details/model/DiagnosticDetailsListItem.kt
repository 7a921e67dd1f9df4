/*
 * Defines diagnostic detail rows: each row has a title, a list of fix choices and one of three
 * view types.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem

interface DiagnosticDetailsListItem : BaseDiagnosticItem {
    override val viewType: ViewType
    val title: ParametricStringUi
    val fixList: List<DiagnosticFixChoiceItem>

    enum class ViewType {
        DEFAULT,
        RANGE,
        TIMER,
    }

    /**
     * Two rows count as the same item when their titles are equal, whatever their fixes; both
     * arguments are cast, so any other item type throws ClassCastException.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as DiagnosticDetailsListItem).title == (newItem as DiagnosticDetailsListItem).title
    }
}
