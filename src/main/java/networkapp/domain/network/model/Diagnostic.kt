/*
 * Groups network diagnostic findings into access points with integer ids and BSS entries with
 * string ids, each pairing one Problem category with a severity.
 */
package networkapp.domain.network.model

data class Diagnostic(
    val aps: List<Ap>,
    val bsss: List<Bss>
) {
    data class Ap(
        val id: Int,
        val problem: Problem,
        val severity: DiagnosticResult.Severity
    )

    data class Bss(
        val id: String,
        val problem: Problem,
        val severity: DiagnosticResult.Severity
    )

    /**
     * ALL and NONE are plain constants; nothing in this file treats them differently from the
     * other categories.
     */
    enum class Problem {
        ALL,
        WIFI_ENCRYPTION,
        NETWORK_VISIBILITY,
        NETWORK_DISABLED,
        BANDWIDTH,
        CHANNEL,
        CARD,
        NONE
    }
}
