/*
 * Wraps one fixable problem as a fix choice holding a single resolve id. The title and label come
 * from their own mappers, and the problem's type and fix flag are passed through.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

internal class ProblemToFixChoice : (DiagnosticResult.Nok.Problem.Fixable) -> DiagnosticFixChoiceItem {
    private val titleMapper = ProblemToFixChoiceTitle()
    private val labelMapper = ProblemToFixChoiceLabel()

    /**
     * The title and label mappers each receive the whole problem, so either one may read any of
     * its fields.
     */
    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): DiagnosticFixChoiceItem = DiagnosticFixChoiceItem(
        listOf(problem.resolveId),
        titleMapper(problem),
        labelMapper(problem),
        problem.type,
        problem.fixIt,
        Unit
    )
}
