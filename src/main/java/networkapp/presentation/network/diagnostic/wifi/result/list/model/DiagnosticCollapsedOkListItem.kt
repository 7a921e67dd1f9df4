/*
 * Describes a list row summing up diagnostics that came out fine. It defaults to the good icon and
 * the collapsed-OK view type, so the adapter can pick its layout.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.model

import androidx.annotation.ColorInt
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class DiagnosticCollapsedOkListItem(
    val icon: Int = R.drawable.ic_diagnostic_good,
    override val title: ParametricStringUi,
    val subtitle: ParametricStringUi,
    @ColorInt val subtitleColor: Int,
    override val viewType: DiagnosticListItem.ViewType = DiagnosticListItem.ViewType.COLLAPSED_OK_RESULTS
) : DiagnosticListItem {

    /**
     * Returns null for every item, so no change payload is handed to the list adapter.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

    // Two items are the same entry when their titles match
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean =
        (oldItem as DiagnosticListItem).title == (newItem as DiagnosticListItem).title
}
