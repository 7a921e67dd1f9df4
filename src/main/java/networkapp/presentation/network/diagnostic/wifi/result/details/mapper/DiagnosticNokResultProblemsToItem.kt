/*
 * Builds one details list item from a group of problems that share a diagnostic value. The first
 * problem supplies the icon, title and description, and the whole group feeds the merged fix
 * choices. When that value wraps a DFS scan state, a timer item carrying a countdown is built
 * instead of the plain item.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import networkapp.presentation.network.diagnostic.wifi.common.mapper.SameTypeProblemsToMergedFixChoices
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailItem
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailTimerItem
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailsListItem

class DiagnosticNokResultProblemsToItem :
    (List<DiagnosticResult.Nok.Problem>) -> DiagnosticDetailsListItem {

    /**
     * Each mapper is created once per instance and reused for every group passed to invoke.
     */
    private val titleMapper = ProblemToTitle()
    private val iconMapper = DiagnosticSeverityToIcon()
    private val descriptionMapper = ProblemToDescription()
    private val choiceMapper = SameTypeProblemsToMergedFixChoices()
    private val countDownMapper = DiagnosticCardCountDownMapper()

    /**
     * The list must hold at least one problem, because first() throws NoSuchElementException on an
     * empty list. DiagnosticNokResultToItems only passes non-empty groups.
     */
    override fun invoke(problems: List<DiagnosticResult.Nok.Problem>): DiagnosticDetailsListItem =
        problems.first()
            .let { firstProblem ->
                val source = firstProblem.diagnosticValue.sourceValue
                // A running DFS scan gets an item with a countdown until the scan ends
                if (source is DiagnosticValue.WifiState.State.DfsScan) {
                    DiagnosticDetailTimerItem(
                        iconMapper(firstProblem.severity),
                        titleMapper(firstProblem),
                        descriptionMapper(firstProblem),
                        countDownMapper(source),
                        choiceMapper(problems)
                    )
                } else {
                    DiagnosticDetailItem(
                        iconMapper(firstProblem.severity),
                        titleMapper(firstProblem),
                        descriptionMapper(firstProblem),
                        choiceMapper(problems)
                    )
                }
            }
}
