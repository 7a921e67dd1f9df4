/*
 * Turns a DiagnosticResults container into the rows of the diagnostic result list. Good results go
 * to DiagnosticOkCollapsedItemMapper, which yields no row, one full row or one collapsed row; each
 * Bad result becomes a DiagnosticItem built from the icon, title, subtitle and color mappers.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import networkapp.presentation.network.diagnostic.wifi.common.mapper.DiagnosticResultToChoiceItems
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem

/**
 * This Mapper will
 * 1- Collapse "Ok" DiagnosticResults in one global "Ok" DiagnosticListItem.
 * 2- Map "NOk" results in DiagnosticItem list
 */
class DiagnosticItemCollapseMapper : (DiagnosticResults) -> List<DiagnosticListItem> {
    private val okItemMapper = DiagnosticOkCollapsedItemMapper()

    override fun invoke(originalList: DiagnosticResults): List<DiagnosticListItem> {
        val categoryToIcon = DiagnosticResultCategoryToIcon()
        val diagnosticResultToItemTitle = DiagnosticResultToItemTitle()
        val diagnosticResultToSubtitle = DiagnosticResultToSubtitle()
        val severityToColorAttr = SeverityToColorAttr()
        val diagnosticResultToChoiceItemListMapper = DiagnosticResultToChoiceItems()
        val results = originalList.results
        // Results equal to Good are grouped together here; when there are none, oks is null.
        val oks = okItemMapper(results.filter { it.severity == DiagnosticResult.Severity.Good })
        // Warning and Error both match Bad; only Nok results get fix choices, and other Bad result
        // types get an empty list.
        val nOks =
            results.filter { it.severity is DiagnosticResult.Severity.Bad }.map { diagnosticEntry ->
                DiagnosticItem(
                    categoryToIcon(diagnosticEntry.category),
                    diagnosticResultToItemTitle(diagnosticEntry),
                    diagnosticResultToSubtitle(diagnosticEntry),
                    severityToColorAttr(diagnosticEntry.severity),
                    (diagnosticEntry as? DiagnosticResult.Nok)?.let { nok ->
                        diagnosticResultToChoiceItemListMapper(nok)
                    } ?: emptyList(),
                    category = diagnosticEntry.category
                )
            }
        // The Good row goes first, then the Bad rows in input order: three Good and two Bad
        // results give [collapsed, bad1, bad2], and a null head is dropped by filterNotNull.
        return listOf(oks, *nOks.toTypedArray()).filterNotNull()
    }

}
