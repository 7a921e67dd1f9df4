/*
 * Maps a diagnostic severity to a theme attribute id for error, warning or ok color; callers must
 * resolve the result against a theme.
 */
package common.presentation.more.security.pin.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class PinCreationToTitle : (DiagnosticResult.Severity) -> Int {
    override fun invoke(severity: DiagnosticResult.Severity): Int = when (severity) {
        DiagnosticResult.Severity.Bad.Error -> R.attr.colorError
        DiagnosticResult.Severity.Bad.Warning -> R.attr.colorWarning
        DiagnosticResult.Severity.Good -> R.attr.colorOk
    }
}
