/*
 * Splits fixable problems into the access point and BSS lists of one domain Diagnostic, converting
 * each problem's type and severity with the two object mappers. Input order is kept within each
 * list, and an empty input gives two empty lists.
 */
package networkapp.presentation.network.diagnostic.wifi.resolve.mapper

import javax.inject.Inject
import networkapp.domain.network.model.Diagnostic
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticFixableProblemsToDomain @Inject constructor(
) : (List<DiagnosticResult.Nok.Problem.Fixable>) -> Diagnostic {

	override fun invoke(problems: List<DiagnosticResult.Nok.Problem.Fixable>): Diagnostic {
		val apDiagnostics = mutableListOf<Diagnostic.Ap>()
		val bssDiagnostic = mutableListOf<Diagnostic.Bss>()
		problems.forEach { problem ->
			val wifiDiagnosticSeverity = DiagnosticSeverityToDomainMapper(problem.severity)
			val wifiDiagnosticProblem = DiagnosticResultTypeToDomainMapper(problem.type)
			// The kind of resolve id picks the target list. For example, one Ap problem and one
			// Bss problem give one entry in each list.
			when (val id = problem.resolveId) {
				is DiagnosticResult.Nok.Problem.Fixable.Id.Ap -> {
					apDiagnostics.add(Diagnostic.Ap(id.apId, wifiDiagnosticProblem, wifiDiagnosticSeverity))
				}
				is DiagnosticResult.Nok.Problem.Fixable.Id.Bss -> {
					bssDiagnostic.add(Diagnostic.Bss(id.bssId, wifiDiagnosticProblem, wifiDiagnosticSeverity))
				}
			}
		}
		return Diagnostic(apDiagnostics, bssDiagnostic)
	}
}
