/*
 * Chooses the detail description for a device range result: the good text for Good severity, and a
 * bad text for any other severity.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticWifiRangeResultToDescription : (DiagnosticResult.WifiRange) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.WifiRange): ParametricStringUi =
        ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(when (result.severity) {
                DiagnosticResult.Severity.Good -> {
                    R.string.diagnostic_device_range_good_detail_desc
                }
                else -> {
                    // Among bad results, connected repeaters select the repeater variant of the
                    // description, and otherwise the plain bad text is used.
                    when {
                        result.hasConnectedRepeaters -> R.string.diagnostic_device_range_bad_detail_desc_repeater
                        else -> R.string.diagnostic_device_range_bad_detail_desc
                    }
                }
            })
        )
}
