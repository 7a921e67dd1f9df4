/*
 * Gives the fixed "good" subtitle string for an Ok result according to its category, wrapped as a
 * ParametricStringUi with no arguments.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultOkToItemSubtitle : (DiagnosticResult.Ok) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult.Ok): ParametricStringUi {
        // This when is exhaustive over categories with no else, so a new category needs a string
        // here. REPEATER_RANGE and WIFI_RANGE use the same good strings as the repeater and device
        // range subtitle mappers, so Ok rows and good range rows read the same.
        val subtitleRes = when (result.category) {
            DiagnosticResult.Category.WIFI_BANDWIDTH -> {
                R.string.diagnostic_bandwidth_good
            }
            DiagnosticResult.Category.WIFI_ENCRYPTION -> {
                R.string.diagnostic_encryption_good
            }
            DiagnosticResult.Category.WIFI_CHANNELS -> {
                R.string.diagnostic_channel_good
            }
            DiagnosticResult.Category.WIFI_STATUS -> {
                R.string.diagnostic_card_good
            }
            DiagnosticResult.Category.WIFI_VISIBILITY -> {
                R.string.diagnostic_visibility_good
            }
            DiagnosticResult.Category.WIFI_RANGE -> {
                R.string.diagnostic_device_range_good
            }
            DiagnosticResult.Category.REPEATER_RANGE -> {
                R.string.diagnostic_repeater_range_good
            }
        }
        return ParametricStringUi(ParametricStringUi.StringResource(subtitleRes))
    }
}
