package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import android.content.Context
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailsListItem

/**
 * context is only passed to the wifi-range mapper; the Nok mapper takes no problems list, so
 * problems is unused. All mappers are built once and reused across calls.
 */
class DiagnosticResultToItems(context: Context, problems: List<Int>) : (DiagnosticResult) -> List<DiagnosticDetailsListItem> {

    private val nokResultMapper = DiagnosticNokResultToItems()
    private val okResultMapper = DiagnosticOkResultToItem()
    private val rangeResultMapper = DiagnosticWifiRangeResultToItems(context)
    private val repeaterRangeResultMapper = DiagnosticRepeaterRangeResultToItems()

    /**
     * Only Nok can expand into several items; every other variant yields exactly one. A new
     * DiagnosticResult subtype must be added here before this compiles.
     */
    override fun invoke(diagnosticResult: DiagnosticResult): List<DiagnosticDetailsListItem> = when (diagnosticResult) {
        is DiagnosticResult.Nok -> nokResultMapper(diagnosticResult)
        is DiagnosticResult.Ok -> listOf(okResultMapper(diagnosticResult))
        is DiagnosticResult.WifiRange -> listOf(rangeResultMapper(diagnosticResult))
        is DiagnosticResult.RepeaterRange -> listOf(repeaterRangeResultMapper(diagnosticResult))
    }

}
