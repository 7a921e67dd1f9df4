/*
 * Maps a domain diagnostic type to the problem type attached to each presentation problem. Unlike
 * the category mapper, each supported type keeps a distinct value.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType

internal object DiagnosticTypeToPresentation : (DiagnosticResult.Type) -> DiagnosticProblemType {

    override fun invoke(type: DiagnosticResult.Type): DiagnosticProblemType {
        return when (type) {
            DiagnosticResult.Type.WIFI_ENCRYPTION -> DiagnosticProblemType.WIFI_ENCRYPTION
            DiagnosticResult.Type.WIFI_VISIBILITY -> DiagnosticProblemType.WIFI_VISIBILITY
            DiagnosticResult.Type.WIFI_BANDWIDTH -> DiagnosticProblemType.WIFI_BANDWIDTH
            DiagnosticResult.Type.WIFI_CHANNEL -> DiagnosticProblemType.WIFI_CHANNEL
            DiagnosticResult.Type.WIFI_CARD -> DiagnosticProblemType.WIFI_CARD
            // The domain type names the enabled check, while the problem type names its failure,
            // disabled.
            DiagnosticResult.Type.WIFI_ENABLED -> DiagnosticProblemType.WIFI_DISABLED
            DiagnosticResult.Type.WIFI_CARD_HARDWARE_FAILURE -> DiagnosticProblemType.WIFI_HARDWARE_FAILURE
            // Both range types throw IllegalArgumentException. DiagnosticResultToProblems calls
            // this once per non-OK entry, so a range result with any WARNING or BAD entry fails
            // there.
            DiagnosticResult.Type.WIFI_RANGE,
            DiagnosticResult.Type.REPEATER_RANGE -> throw IllegalArgumentException("Unsupported diagnostic problem: $type")
        }
    }
}
