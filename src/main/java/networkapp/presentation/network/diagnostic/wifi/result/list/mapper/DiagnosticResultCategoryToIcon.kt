/*
 * Maps each diagnostic category to the drawable resource shown as the row icon. Both the collapse
 * mapper and DiagnosticResultToListItem use it.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultCategoryToIcon : (DiagnosticResult.Category) -> Int {
    override fun invoke(category: DiagnosticResult.Category): Int {
        // The when has no else branch, so adding a category means adding its icon here or the code
        // stops compiling.
        return when (category) {
            DiagnosticResult.Category.WIFI_BANDWIDTH -> R.drawable.ic_diagnostic_bandwidth
            DiagnosticResult.Category.WIFI_ENCRYPTION -> R.drawable.ic_diagnostic_encryption
            DiagnosticResult.Category.WIFI_CHANNELS -> R.drawable.ic_diagnostic_channel
            DiagnosticResult.Category.WIFI_STATUS -> R.drawable.ic_diagnostic_cards
            DiagnosticResult.Category.WIFI_VISIBILITY -> R.drawable.ic_diagnostic_visibility
            DiagnosticResult.Category.WIFI_RANGE -> R.drawable.ic_diagnostic_range
            DiagnosticResult.Category.REPEATER_RANGE -> R.drawable.ic_diagnostic_repeater
        }
    }
}
