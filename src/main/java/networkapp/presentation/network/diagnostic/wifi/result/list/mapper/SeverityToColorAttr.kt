/*
 * Picks the theme attribute, not a resolved color, that tints a diagnostic result by severity;
 * callers must resolve it against a theme.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import androidx.annotation.AttrRes
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class SeverityToColorAttr : (DiagnosticResult.Severity) -> Int {

    @AttrRes
    override fun invoke(severity: DiagnosticResult.Severity): Int {
        return when (severity) {
            DiagnosticResult.Severity.Bad.Error -> R.attr.colorError
            DiagnosticResult.Severity.Bad.Warning -> R.attr.colorWarning
            DiagnosticResult.Severity.Good -> R.attr.colorOk
        }
    }
}
