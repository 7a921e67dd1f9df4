/*
 * Gives the row title for a result. RepeaterRange results get a plural title counted by their
 * repeaters, and every other result gets a fixed title chosen by its category.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultToItemTitle : (DiagnosticResult) -> ParametricStringUi {
    override fun invoke(result: DiagnosticResult): ParametricStringUi {
        // This type check must come before the category lookup, because the category branch below
        // rejects REPEATER_RANGE.
        return if (result is DiagnosticResult.RepeaterRange) {
            ParametricStringUi(
                ParametricStringUi.QuantityResource(
                    R.plurals.diagnostic_repeater_range_title,
                    result.repeaters.size
                )
            )
        } else {
            val titleRes = when (result.category) {
                DiagnosticResult.Category.WIFI_BANDWIDTH -> {
                    R.string.diagnostic_bandwidth_title
                }
                DiagnosticResult.Category.WIFI_ENCRYPTION -> {
                    R.string.diagnostic_encryption_title
                }
                DiagnosticResult.Category.WIFI_CHANNELS -> {
                    R.string.diagnostic_channel_title
                }
                DiagnosticResult.Category.WIFI_STATUS -> {
                    R.string.diagnostic_card_title
                }
                DiagnosticResult.Category.WIFI_VISIBILITY -> {
                    R.string.diagnostic_visibility_title
                }
                DiagnosticResult.Category.WIFI_RANGE -> {
                    R.string.diagnostic_device_range_title
                }
                DiagnosticResult.Category.REPEATER_RANGE -> {
                    // A result that carries the REPEATER_RANGE category without being a
                    // RepeaterRange makes this mapper throw. Neither DiagnosticItemCollapseMapper
                    // nor DiagnosticResultToListItem catches it, so the exception reaches their
                    // caller.
                    throw IllegalArgumentException("Category ${result.category} is not supported for result type ${result::class}")
                }
            }
            ParametricStringUi(ParametricStringUi.StringResource(titleRes))
        }
    }
}
