/*
 * Picks the background colour resource for a fixable problem's label: very_light_pink when its
 * severity is Bad.Error, and color_warning_bg for any other severity, as ProblemToFixChoiceLabel
 * does.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Bad

class ProblemToLabelBgColor : Function1<DiagnosticResult.Nok.Problem.Fixable, Int> {

    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): Int =
        if (problem.severity is Bad.Error) R.color.very_light_pink else R.color.color_warning_bg
}
