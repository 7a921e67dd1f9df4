/*
 * Turns a failed result into fix choices. Non-fixable problems are dropped, and fixable ones are
 * grouped by problem type. Each group goes to the merge mapper, and the mapper's outputs are
 * concatenated.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

internal class DiagnosticResultToChoiceItems : (DiagnosticResult.Nok) -> List<DiagnosticFixChoiceItem> {
    private val mergeMapper = SameTypeProblemsToMergedFixChoices()

    override fun invoke(result: DiagnosticResult.Nok): List<DiagnosticFixChoiceItem> {
        // groupBy keeps first-seen order, so the choice groups follow the order in which each type
        // first appears among the problems.
        return result.problems
            .filterIsInstance<DiagnosticResult.Nok.Problem.Fixable>()
            .groupBy { it.type }
            .values
            .flatMap { items -> mergeMapper.invoke(items) }
    }
}
