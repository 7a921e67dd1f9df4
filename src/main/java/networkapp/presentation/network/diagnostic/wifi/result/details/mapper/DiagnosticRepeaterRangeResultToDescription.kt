/*
 * Chooses the detail description string for a repeater range result from its range and from
 * whether more than one repeater is listed. No parameters are attached, so each string is used as
 * written.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticRepeaterRangeResultToDescription : (DiagnosticResult.RepeaterRange) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.RepeaterRange): ParametricStringUi {
        // More than one repeater selects the multiple variants, while one repeater or an empty
        // list falls through to the single variants. For example, two repeaters with GOOD give the
        // good multiple description.
        return if (result.repeaters.size > 1) {
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(when (result.range) {
                    DiagnosticResult.RepeaterRange.Range.EXCELLENT -> R.string.diagnostic_repeater_range_detail_desc_excellent_multiple
                    DiagnosticResult.RepeaterRange.Range.GOOD -> R.string.diagnostic_repeater_range_detail_desc_good_multiple
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> R.string.diagnostic_repeater_range_detail_desc_too_far_multiple
                    // Ethernet-linked repeaters that are too far get their own description here,
                    // while the title mapper shares one title for both too-far cases.
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> R.string.diagnostic_repeater_range_detail_desc_too_far_eth_multiple
                    DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> R.string.diagnostic_repeater_range_detail_desc_too_close_multiple
                })
            )
        } else {
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(when (result.range) {
                    DiagnosticResult.RepeaterRange.Range.EXCELLENT -> R.string.diagnostic_repeater_range_detail_desc_excellent_single
                    DiagnosticResult.RepeaterRange.Range.GOOD -> R.string.diagnostic_repeater_range_detail_desc_good_single
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> R.string.diagnostic_repeater_range_detail_desc_too_far_single
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> R.string.diagnostic_repeater_range_detail_desc_too_far_eth_single
                    DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> R.string.diagnostic_repeater_range_detail_desc_too_close_single
                })
            )
        }
    }
}
