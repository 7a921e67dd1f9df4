/*
 * Reduces a list of Good results to at most one list row. An empty list gives null, a single
 * result gives the full row from DiagnosticResultToListItem, and two or more give a collapsed
 * summary row. It does not check severities itself; DiagnosticItemCollapseMapper passes it only
 * Good results.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticCollapsedOkListItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem

class DiagnosticOkCollapsedItemMapper : (List<DiagnosticResult>) -> DiagnosticListItem? {
    private val itemMapper = DiagnosticResultToListItem()
    private val colorMapper = SeverityToColorAttr()

    override fun invoke(resultList: List<DiagnosticResult>): DiagnosticListItem? {
        return when (resultList.size) {
            0 -> null
            1 -> itemMapper(resultList.first())
            else -> {
                // The count both picks the plural form and fills its format argument, so five
                // results give quantity 5 with argument [5].
                val title = ParametricStringUi(
                    ParametricStringUi.QuantityResource(
                        R.plurals.diagnostic_ok_item_title,
                        resultList.size
                    ), listOf(resultList.size), false
                )
                val subtitle =
                    ParametricStringUi(ParametricStringUi.StringResource(R.string.diagnostic_ok_item_subtitle))
                DiagnosticCollapsedOkListItem(
                    title = title,
                    subtitle = subtitle,
                    subtitleColor = colorMapper(DiagnosticResult.Severity.Good)
                )
            }
        }
    }
}
