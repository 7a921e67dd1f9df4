/*
 * Groups domain diagnostic types into display categories, and several types can share one
 * category. The exhaustive `when` means a new domain type will not compile until it is assigned a
 * category.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Category

class DiagnosticResultTypeToCategory : (DiagnosticResult.Type) -> Category {
    override fun invoke(type: DiagnosticResult.Type): Category {
        return when (type) {
            DiagnosticResult.Type.WIFI_ENCRYPTION -> Category.WIFI_ENCRYPTION
            // Visibility and enabled-state results share one category, so
            // DiagnosticResultsToPresentation judges them together: one non-OK result among them
            // marks the whole category as failed.
            DiagnosticResult.Type.WIFI_VISIBILITY,
            DiagnosticResult.Type.WIFI_ENABLED -> Category.WIFI_VISIBILITY
            DiagnosticResult.Type.WIFI_BANDWIDTH -> Category.WIFI_BANDWIDTH
            DiagnosticResult.Type.WIFI_CHANNEL -> Category.WIFI_CHANNELS
            // Both card checks collapse into WIFI_STATUS.
            DiagnosticResult.Type.WIFI_CARD,
            DiagnosticResult.Type.WIFI_CARD_HARDWARE_FAILURE -> Category.WIFI_STATUS
            DiagnosticResult.Type.WIFI_RANGE -> Category.WIFI_RANGE
            DiagnosticResult.Type.REPEATER_RANGE -> Category.REPEATER_RANGE
        }
    }
}
