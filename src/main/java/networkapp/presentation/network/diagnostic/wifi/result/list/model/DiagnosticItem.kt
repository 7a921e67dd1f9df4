/*
 * Describes one diagnostic result row: icon, title, colored subtitle, the fix choices offered and
 * the result category, defaulting to the diagnostic-result view type.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.model

import androidx.annotation.ColorInt
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

/**
 * subtitleColor is annotated as a resolved color int, unlike the attribute ids from
 * SeverityToColorAttr, so that attribute must be resolved before building the item.
 */
data class DiagnosticItem(
    val icon: Int,
    override val title: ParametricStringUi,
    val subtitle: ParametricStringUi,
    @ColorInt val subtitleColor: Int,
    val fixList: List<DiagnosticFixChoiceItem>,
    val category: DiagnosticResult.Category,
    override val viewType: DiagnosticListItem.ViewType = DiagnosticListItem.ViewType.DIAGNOSTIC_RESULT
) : DiagnosticListItem {

    /**
     * No change payload is produced for any item.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

    // Two items are the same entry when their titles match
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean =
        (oldItem as DiagnosticListItem).title == (newItem as DiagnosticListItem).title
}
