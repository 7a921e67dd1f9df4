/*
 * Maps each result category to the title string shown when that category passed, wrapped as a
 * ParametricStringUi built from a resource id alone.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Category.*

class DiagnosticCategoryToOkTitle : (DiagnosticResult.Category) -> ParametricStringUi {
    // The when picks only the resource id. The single create call wraps it, so every category gets
    // the same ParametricStringUi handling with no extra arguments.
    override fun invoke(category: DiagnosticResult.Category): ParametricStringUi =
        ParametricStringUi.create (
            when (category) {
                WIFI_BANDWIDTH -> R.string.diagnostic_bandwidth_good_detail_title
                WIFI_ENCRYPTION -> R.string.diagnostic_encryption_good_detail_title
                WIFI_CHANNELS -> R.string.diagnostic_channel_good_detail_title
                WIFI_STATUS -> R.string.diagnostic_card_good_detail_title
                WIFI_VISIBILITY -> R.string.diagnostic_visibility_good_detail_title
                WIFI_RANGE -> R.string.diagnostic_device_range_good_detail_title
                // This entry alone uses the resource ending in _good_multiple rather than
                // _good_detail_title. It is still fixed for the category and does not depend on
                // any count.
                REPEATER_RANGE -> R.string.diagnostic_repeater_range_detail_title_good_multiple
            }
        )
}
