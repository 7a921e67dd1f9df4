/*
 * Maps a diagnostic severity to the drawable resource for its icon: good, warning or error. The
 * when has no else, so a new severity needs an icon here.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticSeverityToIcon : (DiagnosticResult.Severity) -> Int {
    override fun invoke(
        severity: DiagnosticResult.Severity
    ): Int =
        when (severity) {
            DiagnosticResult.Severity.Good -> R.drawable.ic_good
            DiagnosticResult.Severity.Bad.Warning -> R.drawable.ic_warning
            DiagnosticResult.Severity.Bad.Error -> R.drawable.ic_error
        }
}
