/*
 * Builds the subtitle for a repeater range result from its range value. The two bad cases use
 * plural resources counted by the number of repeaters, while GOOD and EXCELLENT use plain strings.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultRepeaterRangeToItemSubtitle : (DiagnosticResult.RepeaterRange) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.RepeaterRange): ParametricStringUi {
        val range = result.range
        val repeaters = result.repeaters
        return when(range) {
            // Only the quantity is passed, with no format arguments: two repeaters select the
            // plural form for 2, and an empty list selects the form for 0.
            DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> {
                ParametricStringUi(
                    ParametricStringUi.QuantityResource(
                        R.plurals.diagnostic_repeater_range_bad_too_close,
                        repeaters.size
                    )
                )
            }
            // The Wi-Fi and Ethernet variants of too far share one text, so the link type does not
            // change the subtitle.
            DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI, DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> {
                ParametricStringUi(
                    ParametricStringUi.QuantityResource(
                        R.plurals.diagnostic_repeater_range_bad_too_far,
                        repeaters.size
                    )
                )
            }
            DiagnosticResult.RepeaterRange.Range.GOOD -> {
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.diagnostic_repeater_range_good)
                )
            }
            DiagnosticResult.RepeaterRange.Range.EXCELLENT -> {
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.diagnostic_repeater_range_excellent)
                )
            }
        }
    }
}
