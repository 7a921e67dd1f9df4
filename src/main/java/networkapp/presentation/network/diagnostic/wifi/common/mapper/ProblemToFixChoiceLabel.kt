/*
 * Turns a fixable diagnostic problem into the small label shown on its fix choice. The label holds
 * the band text and a text and background colour chosen by severity. It returns null for problem
 * types that get no label, so callers must handle a missing label.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_BANDWIDTH
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_CARD
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_CHANNEL
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_DISABLED
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_ENCRYPTION
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_VISIBILITY
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_HARDWARE_FAILURE
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Bad

class ProblemToFixChoiceLabel : Function1<DiagnosticResult.Nok.Problem.Fixable, DiagnosticFixChoiceItem.LabelUi?> {

    /**
     * Called for each labelled problem with the problem's band and its distinctBandIndex; its text
     * becomes the label's first field.
     */
    val bandMapper = WifiInfoBandToIndexedText()

    /**
     * The when has no else branch, so a new problem type must get a branch here before this
     * compiles.
     */
    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): DiagnosticFixChoiceItem.LabelUi? =
        when (problem.type) {
            // These two types get no label, though ProblemToFixChoiceTitle still gives WIFI_CARD a
            // title.
            WIFI_HARDWARE_FAILURE,
            WIFI_CARD -> null
            // Bad.Error gives error text on very_light_pink, and any other severity gives
            // pale_orange on color_warning_bg. These are the same pairs as ProblemToLabelTextColor
            // and ProblemToLabelBgColor, so keep them in step.
            WIFI_ENCRYPTION,
            WIFI_BANDWIDTH,
            WIFI_DISABLED,
            WIFI_VISIBILITY,
            WIFI_CHANNEL -> DiagnosticFixChoiceItem.LabelUi(
                bandMapper(problem.band, problem.distinctBandIndex),
                if (problem.severity is Bad.Error) R.color.error else R.color.pale_orange,
                if (problem.severity is Bad.Error) R.color.very_light_pink else R.color.color_warning_bg
            )
        }
}
