/*
 * Maps each diagnostic result category to a drawable resource id, as a function type so callers
 * can invoke it directly.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Category.*

class DiagnosticCategoryToIconMapper : (DiagnosticResult.Category) -> Int {
    // The when has no else, so it is exhaustive over the category enum. Adding a category then
    // fails to compile until an icon is chosen here.
    override fun invoke(category: DiagnosticResult.Category): Int = when (category) {
        WIFI_BANDWIDTH -> R.drawable.img_diagnostic_bandwidth
        WIFI_ENCRYPTION -> R.drawable.img_diagnostic_protection
        WIFI_CHANNELS -> R.drawable.img_diagnostic_channel
        WIFI_STATUS -> R.drawable.img_diagnostic_cards
        WIFI_VISIBILITY -> R.drawable.img_diagnostic_visibility
        WIFI_RANGE -> R.drawable.img_diagnostic_devices
        REPEATER_RANGE -> R.drawable.img_diagnostic_repeater
    }
}
