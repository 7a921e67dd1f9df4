/*
 * Builds the subtitle for a device range result. It is a plural text counted by weakly connected
 * devices when the severity is Bad, or a fixed good text otherwise.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultWifiRangeToItemSubtitle : (DiagnosticResult.WifiRange) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.WifiRange): ParametricStringUi {
        return when (result.severity) {
            is DiagnosticResult.Severity.Bad -> {
                ParametricStringUi(
                    ParametricStringUi.QuantityResource(
                        R.plurals.diagnostic_device_range_bad,
                        result.weaklyConnectedDevices.size
                    ),
                    listOf(result.weaklyConnectedDevices.size),
                    false
                )
            }
            // The Good case ignores the device list.
            DiagnosticResult.Severity.Good -> {
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.diagnostic_device_range_good)
                )
            }
        }
    }
}
