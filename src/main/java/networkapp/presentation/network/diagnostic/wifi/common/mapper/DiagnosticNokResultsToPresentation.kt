/*
 * Converts failed diagnostic results, grouped by category, into presentation results. For a range
 * category, only the first result of the matching range type is used, and the category is dropped
 * when there is none. Every other category becomes one Nok item, whose problems are flattened from
 * all of its results.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticNokResultsToPresentation: (Map<DiagnosticResult.Category, List<DomainDiagnosticResult<out DomainDiagnosticResult.Entry>>>) -> List<DiagnosticResult> {
    private val problemsMapper = DiagnosticResultToProblems()
    private val wifiRangeMapper = DiagnosticWifiRangeResultToPresentation()
    private val repeaterRangeMapper = DiagnosticRepeaterRangeResultToPresentation()

    override fun invoke(nokResults: Map<DiagnosticResult.Category, List<DomainDiagnosticResult<out DomainDiagnosticResult.Entry>>>): List<DiagnosticResult> =
        nokResults.mapNotNull { (category, results) ->
            when (category) {
                // For example, a WIFI_RANGE list holding no DeviceWifiRange yields null, which
                // mapNotNull removes, so that category is absent from the output list.
                DiagnosticResult.Category.WIFI_RANGE -> results
                    .filterIsInstance<DomainDiagnosticResult.DeviceWifiRange>()
                    .firstOrNull()
                    ?.let { wifiRangeMapper(it) }

                DiagnosticResult.Category.REPEATER_RANGE -> results
                    .filterIsInstance<DomainDiagnosticResult.RepeaterRange>()
                    .firstOrNull()
                    ?.let { repeaterRangeMapper(it) }

                else -> DiagnosticResult.Nok(
                    category = category,
                    problems = results.flatMap(problemsMapper),
                )
            }
        }
}
