/*
 * Holds a list of diagnostic results together with a list of integer apIds.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

data class DiagnosticResults(
    val results: List<DiagnosticResult>,
    val apIds: List<Int>,
)
