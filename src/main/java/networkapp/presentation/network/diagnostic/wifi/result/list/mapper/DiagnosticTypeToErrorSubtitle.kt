/*
 * Turns each Wi-Fi diagnostic problem type into the string resource id of its error-severity
 * subtitle. Instances are plain function objects, so callers invoke them like a lambda.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType

class DiagnosticTypeToErrorSubtitle : (DiagnosticProblemType) -> Int {

    @StringRes
    override fun invoke(type: DiagnosticProblemType): Int {
        // There is no else branch, so this compiles only while the cases cover every
        // DiagnosticProblemType, and a new type must get a string here.
        return when (type) {
            DiagnosticProblemType.WIFI_ENCRYPTION -> R.string.diagnostic_encryption_bad
            DiagnosticProblemType.WIFI_VISIBILITY -> R.string.diagnostic_visibility_bad
            DiagnosticProblemType.WIFI_DISABLED -> R.string.diagnostic_disabled_bad
            DiagnosticProblemType.WIFI_BANDWIDTH -> R.string.diagnostic_bandwidth_bad
            DiagnosticProblemType.WIFI_CHANNEL -> R.string.diagnostic_channel_bad
            DiagnosticProblemType.WIFI_CARD -> R.string.diagnostic_card_error
            DiagnosticProblemType.WIFI_HARDWARE_FAILURE -> R.string.diagnostic_card_hardware_failure
        }
    }
}
