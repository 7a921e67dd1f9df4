/*
 * Picks the drawable resource id shown for a diagnostic severity, with separate icons for good,
 * warning and error results.
 */
package networkapp.domain.equipment.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class PhoneToOfflineEquipmentMapper : (DiagnosticResult.Severity) -> Int {
    override fun invoke(severity: DiagnosticResult.Severity) = when (severity) {
        DiagnosticResult.Severity.Good -> R.drawable.ic_good
        DiagnosticResult.Severity.Bad.Warning -> R.drawable.ic_warning
        DiagnosticResult.Severity.Bad.Error -> R.drawable.ic_error
    }
}
