/*
 * Builds one full DiagnosticItem row from any result. It holds one instance of each icon, title,
 * subtitle, color and choice mapper for reuse across calls. DiagnosticOkCollapsedItemMapper uses
 * it when exactly one Good result exists.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import networkapp.presentation.network.diagnostic.wifi.common.mapper.DiagnosticResultToChoiceItems
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem

class DiagnosticResultToListItem : (DiagnosticResult) -> DiagnosticListItem {
    private val iconMapper = DiagnosticResultCategoryToIcon()
    private val titleMapper = DiagnosticResultToItemTitle()
    private val subtitleMapper = DiagnosticResultToSubtitle()
    private val colorMapper = SeverityToColorAttr()
    private val choiceMapper = DiagnosticResultToChoiceItems()
    /**
     * The override narrows the return type to DiagnosticItem. DiagnosticItemCollapseMapper builds
     * the same fields inline for Bad results, so the two must change together to keep rows alike.
     */
    override fun invoke(result: DiagnosticResult): DiagnosticItem {
        return DiagnosticItem(
            iconMapper(result.category),
            titleMapper(result),
            subtitleMapper(result),
            colorMapper(result.severity),
            fixList = if (result is DiagnosticResult.Nok) {
                    choiceMapper(result)
                } else {
                    emptyList()
                },
            result.category
        )
    }
}
