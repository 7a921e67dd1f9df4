/*
 * Picks the subtitle for a Nok result. When its problems differ, it uses a generic
 * multiple-problems text; otherwise it uses a warning or error text chosen from the first
 * problem's type.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticResultNokToItemSubtitle : (DiagnosticResult.Nok) -> ParametricStringUi  {
    private val errorMapper = DiagnosticTypeToErrorSubtitle()
    private val warningMapper = DiagnosticTypeToWarningSubtitle()
    override fun invoke(result: DiagnosticResult.Nok): ParametricStringUi {
        val problems = result.problems
        // Problems are deduplicated by a key of type plus severity, so [A/Warning, A/Warning]
        // counts as one and [A/Warning, B/Warning] as two.
        val uniqueProblems = mutableSetOf<String>()
        val distinctList = mutableListOf<DiagnosticResult.Nok.Problem>()
        for (element in problems) {
            val key = "${element.type}  ${element.severity}"
            if (uniqueProblems.add(key)) {
                distinctList.add(element)
            }
        }
        val subtitleRes = if (distinctList.size > 1) {
            R.string.diagnostic_multiple_subtitle
        } else {
            // The branch follows the result's overall severity, not the problem's own; problems
            // must be non-empty here, since first() throws on an empty list.
            when (result.severity) {
                DiagnosticResult.Severity.Bad.Warning -> {
                    warningMapper(problems.first().type)
                }
                DiagnosticResult.Severity.Bad.Error -> {
                    errorMapper(problems.first().type)
                }
            }
        }
        return ParametricStringUi(ParametricStringUi.StringResource(subtitleRes))
    }
}
