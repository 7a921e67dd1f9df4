/*
 * Picks the text colour resource for a fixable problem's label: error when its severity is
 * Bad.Error, and pale_orange otherwise, the same choice ProblemToFixChoiceLabel makes.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Bad

class ProblemToLabelTextColor : Function1<DiagnosticResult.Nok.Problem.Fixable, Int> {

    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): Int =
        if (problem.severity is Bad.Error) R.color.error else R.color.pale_orange
}
