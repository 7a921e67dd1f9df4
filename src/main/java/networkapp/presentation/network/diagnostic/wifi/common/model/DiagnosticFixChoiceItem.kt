/*
 * Holds one checkable fix-choice row for the diagnostic list, with an optional coloured label. The
 * row's identity for diffing comes from its problem type and fix ids.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import androidx.annotation.ColorInt
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DiagnosticFixChoiceItem(
    val fixIds: List<DiagnosticResult.Nok.Problem.Fixable.Id>,
    val title: ParametricStringUi,
    val label: LabelUi?,
    val type: DiagnosticProblemType,
    val isChecked: Boolean,
    override val viewType: Unit = Unit,
) : BaseDiagnosticItem {

    override fun <T : ItemListAdapter.Item> changePayload(oldItem: T): Any? = null

    /**
     * Two rows are the same item when their type and fixIds match. A different isChecked, title or
     * label alone does not make them distinct items.
     */
    override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean {
        return first is DiagnosticFixChoiceItem && second is DiagnosticFixChoiceItem &&
            first.type == second.type && first.fixIds == second.fixIds
    }

    data class LabelUi(
        val text: ParametricStringUi,
        @ColorInt
        val textColor: Int,
        @ColorInt
        val bgColor: Int,
    )
}
