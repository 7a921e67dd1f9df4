/*
 * Chooses the toolbar title for a diagnostic details screen. Repeater range results get a plural
 * resource picked by the number of repeaters, and every other result gets a fixed title by
 * category.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultToToolbarTitleMapper : (DiagnosticResult) -> ParametricStringUi {
    override fun invoke(diagnosticResult: DiagnosticResult): ParametricStringUi {
        return if (diagnosticResult is DiagnosticResult.RepeaterRange) {
            // The repeater count is the quantity, so three repeaters select the plural form for
            // three and one repeater selects the singular form.
            ParametricStringUi(
                ParametricStringUi.QuantityResource(R.plurals.diagnostic_repeater_range_title, diagnosticResult.repeaters.size)
            )
        } else {
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(when (diagnosticResult.category) {
                    DiagnosticResult.Category.WIFI_BANDWIDTH -> R.string.diagnostic_bandwidth_title
                    DiagnosticResult.Category.WIFI_ENCRYPTION -> R.string.diagnostic_encryption_title
                    DiagnosticResult.Category.WIFI_CHANNELS -> R.string.diagnostic_channel_title
                    DiagnosticResult.Category.WIFI_STATUS -> R.string.diagnostic_card_title
                    DiagnosticResult.Category.WIFI_VISIBILITY -> R.string.diagnostic_visibility_title
                    DiagnosticResult.Category.WIFI_RANGE -> R.string.diagnostic_device_range_title
                    // A result of another type that still reports the repeater range category
                    // cannot be given a title, so IllegalArgumentException naming its class is
                    // thrown.
                    DiagnosticResult.Category.REPEATER_RANGE -> throw IllegalArgumentException("Category ${DiagnosticResult.Category.REPEATER_RANGE} is not supported for result type ${diagnosticResult::class}")
                })
            )
        }
    }
}
