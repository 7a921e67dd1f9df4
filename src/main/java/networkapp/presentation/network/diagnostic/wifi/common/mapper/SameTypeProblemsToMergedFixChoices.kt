/*
 * Turns a list of problems of one type into fix choices, keeping only the fixable ones and mapping
 * each through ProblemToFixChoice. When the problem affects every access point, the choices
 * collapse into one that carries all their resolve ids.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Nok.Problem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Nok.Problem.Fixable

class SameTypeProblemsToMergedFixChoices : Function1<List<Problem>, List<DiagnosticFixChoiceItem>> {

    override fun invoke(problems: List<Problem>): List<DiagnosticFixChoiceItem> {
        val fixableItems = problems.filterIsInstance<Fixable>()
        // Only the first fixable problem's allApAffected decides the merge. An empty or
        // all-unfixable list leaves this null and yields an empty result.
        val firstFixable = fixableItems.firstOrNull()

        // For example, three problems with fixIt true, false, true give one choice with three
        // fixIds and isChecked false; its other fields come from the first problem.
        return if (firstFixable?.allApAffected == true) {
            // A single choice resolving the problem on every access point, checked when all of
            // them are to be fixed
            listOf(
                problemMapper(fixableItems.first()).copy(
                    fixIds = fixableItems.map { it.resolveId },
                    isChecked = fixableItems.all { it.fixIt }
                )
            )
        } else {
            fixableItems.map { problemMapper(it) }
        }
    }

    private val problemMapper = ProblemToFixChoice()
}
