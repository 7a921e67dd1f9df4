/*
 * Routes a result to the subtitle mapper for its subtype: Nok by its problems, Ok by its category,
 * RepeaterRange by its range and WifiRange by its severity.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultToSubtitle : (DiagnosticResult) -> ParametricStringUi {
    private val nokSubtitleMapper = DiagnosticResultNokToItemSubtitle()
    private val okSubtitleMapper = DiagnosticResultOkToItemSubtitle()
    private val wifiRangeSubtitleMapper = DiagnosticResultWifiRangeToItemSubtitle()
    private val repeaterRangeSubtitleMapper = DiagnosticResultRepeaterRangeToItemSubtitle()

    override fun invoke(result: DiagnosticResult): ParametricStringUi {
        // With no else branch, every subtype of DiagnosticResult must be matched here, so a new
        // subtype needs its own subtitle mapper.
        return when (result) {
            is DiagnosticResult.Nok -> nokSubtitleMapper(result)
            is DiagnosticResult.Ok -> okSubtitleMapper(result)
            is DiagnosticResult.RepeaterRange -> repeaterRangeSubtitleMapper(result)
            is DiagnosticResult.WifiRange -> wifiRangeSubtitleMapper(result)
        }
    }
}
