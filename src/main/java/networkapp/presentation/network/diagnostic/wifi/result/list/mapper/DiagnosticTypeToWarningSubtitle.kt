/*
 * Gives the warning-severity subtitle resource for a problem type, invoked like a lambda; only
 * three types have warning wording.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType

class DiagnosticTypeToWarningSubtitle : (DiagnosticProblemType) -> Int {

    @StringRes
    override fun invoke(type: DiagnosticProblemType): Int {
        // Any type other than encryption, bandwidth or card throws IllegalArgumentException, so
        // callers must pass only types reported at warning severity.
        return when (type) {
            DiagnosticProblemType.WIFI_ENCRYPTION -> R.string.diagnostic_encryption_warning
            DiagnosticProblemType.WIFI_BANDWIDTH -> R.string.diagnostic_bandwidth_warning
            DiagnosticProblemType.WIFI_CARD -> R.string.diagnostic_card_dfs
            else -> throw IllegalArgumentException("Invalid type $type for WARNING severity")
        }
    }
}
