/*
 * Converts passing diagnostic results, grouped by category, into presentation results in the map's
 * iteration order. Range categories are handled as in the failing case, taking only the first
 * result of the matching range type. Every other category becomes an Ok item with Good severity.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticOkResultsToPresentation: (Map<DiagnosticResult.Category, List<DomainDiagnosticResult<out DomainDiagnosticResult.Entry>>>) -> List<DiagnosticResult> {
    private val valueMapper = DiagnosticResultEntryToProblemValue()
    private val wifiRangeMapper = DiagnosticWifiRangeResultToPresentation()
    private val repeaterRangeMapper = DiagnosticRepeaterRangeResultToPresentation()

    /**
     * A non-range category shows only the first entry of its first result as its value. An empty
     * result list or entry list leaves diagnosticValue null instead of skipping the category, so
     * an Ok item is still produced.
     */
    override fun invoke(okResults: Map<DiagnosticResult.Category, List<DomainDiagnosticResult<out DomainDiagnosticResult.Entry>>>): List<DiagnosticResult> =
        okResults.mapNotNull { (category, results) ->
            when (category) {
                DiagnosticResult.Category.WIFI_RANGE -> results
                    .filterIsInstance<DomainDiagnosticResult.DeviceWifiRange>()
                    .firstOrNull()
                    ?.let { wifiRangeMapper(it) }

                DiagnosticResult.Category.REPEATER_RANGE -> results
                    .filterIsInstance<DomainDiagnosticResult.RepeaterRange>()
                    .firstOrNull()
                    ?.let { repeaterRangeMapper(it) }

                else -> DiagnosticResult.Ok(
                    category = category,
                    diagnosticValue = results.firstOrNull()
                        ?.entryList?.firstOrNull()
                        ?.let { valueMapper(it) },
                    severity = DiagnosticResult.Severity.Good,
                )
            }
        }
}
