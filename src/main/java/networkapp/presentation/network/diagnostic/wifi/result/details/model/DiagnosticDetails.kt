/*
 * Pairs a DiagnosticResult with an optional MoreButton action, one of five kinds, and a list of
 * integer apIds.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.model

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

data class DiagnosticDetails(
    val diagnosticResult: DiagnosticResult,
    val moreButton: MoreButton?,
    val apIds: List<Int>
) {
    enum class MoreButton {
        REPEATER_INFO,
        GET_REPEATER,
        GET_ANOTHER_REPEATER,
        CONTACT_SUPPORT,
        REPEATER_POSITION_ADVICE
    }
}
