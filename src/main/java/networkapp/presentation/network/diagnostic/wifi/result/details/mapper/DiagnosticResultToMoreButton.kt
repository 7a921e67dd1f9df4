/*
 * Declares a mapper from any diagnostic result to the details screen's more button, typed as a
 * function so it can be invoked like the other mappers.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetails

class DiagnosticResultToMoreButton : (DiagnosticResult) -> DiagnosticDetails.MoreButton {

    override fun invoke(diagnosticResult: DiagnosticResult): DiagnosticDetails.MoreButton {
        TODO()
    }
}
