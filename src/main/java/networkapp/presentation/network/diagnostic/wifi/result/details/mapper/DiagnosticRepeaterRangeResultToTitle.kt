/*
 * Chooses the detail title for a repeater range result in three cases: several repeaters, a single
 * repeater whose entry is empty, or a single named repeater. Only the last case attaches a
 * parameter, the first repeater entry, for the string to insert. Within each case the string
 * follows the range, and both too-far ranges share one title.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticRepeaterRangeResultToTitle :
    (DiagnosticResult.RepeaterRange) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.RepeaterRange): ParametricStringUi {
        val size = result.repeaters.size
        // The cases are checked in order, so the size test runs first and the first entry is
        // inspected only when at most one repeater is listed.
        return when {
            size > 1 -> {
                ParametricStringUi(
                    stringRes = ParametricStringUi.StringResource(when (result.range) {
                        DiagnosticResult.RepeaterRange.Range.EXCELLENT -> R.string.diagnostic_repeater_range_detail_title_excellent_multiple
                        DiagnosticResult.RepeaterRange.Range.GOOD -> R.string.diagnostic_repeater_range_detail_title_good_multiple
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> R.string.diagnostic_repeater_range_detail_title_too_far_multiple
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> R.string.diagnostic_repeater_range_detail_title_too_far_multiple
                        DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> R.string.diagnostic_repeater_range_detail_title_too_close_multiple
                    }),
                )
            }
            // With an empty repeaters list, first() throws NoSuchElementException here, because no
            // branch above handles a size of zero.
            result.repeaters.first().isEmpty() -> {
                ParametricStringUi(
                    stringRes = ParametricStringUi.StringResource(when (result.range) {
                        // The noname variants are built without parameters, so nothing is inserted
                        // for the empty entry.
                        DiagnosticResult.RepeaterRange.Range.EXCELLENT -> R.string.diagnostic_repeater_range_detail_title_excellent_single_noname
                        DiagnosticResult.RepeaterRange.Range.GOOD -> R.string.diagnostic_repeater_range_detail_title_good_single_noname
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> R.string.diagnostic_repeater_range_detail_title_too_far_single_noname
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> R.string.diagnostic_repeater_range_detail_title_too_far_single_noname
                        DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> R.string.diagnostic_repeater_range_detail_title_too_close_single_noname
                    }),
                )
            }
            else -> {
                ParametricStringUi(
                    stringRes = ParametricStringUi.StringResource(when (result.range) {
                        DiagnosticResult.RepeaterRange.Range.EXCELLENT -> R.string.diagnostic_repeater_range_detail_title_excellent_single
                        DiagnosticResult.RepeaterRange.Range.GOOD -> R.string.diagnostic_repeater_range_detail_title_good_single
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> R.string.diagnostic_repeater_range_detail_title_too_far_single
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> R.string.diagnostic_repeater_range_detail_title_too_far_single
                        DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> R.string.diagnostic_repeater_range_detail_title_too_close_single
                    }),
                    parameters = listOf(result.repeaters.first())
                )
            }
        }
    }
}
