/*
 * Turns a failed result into detail list items, one per distinct diagnostic value among its
 * problems.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailsListItem

class DiagnosticNokResultToItems : (DiagnosticResult.Nok) -> List<DiagnosticDetailsListItem> {

    private val problemsMapper = DiagnosticNokResultProblemsToItem()

    override fun invoke(diagnosticResult: DiagnosticResult.Nok): List<DiagnosticDetailsListItem> =
        diagnosticResult.problems.groupBy {
            it.diagnosticValue
        }.values.map {
            problemsMapper(it)
        }
}
