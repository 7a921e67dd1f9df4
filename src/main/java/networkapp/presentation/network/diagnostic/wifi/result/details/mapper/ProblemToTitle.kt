/*
 * Picks the title string for one Wi-Fi diagnostic problem and follows the same ordinal branches as
 * ProblemToDescription. Severity chooses between Error and Warning titles for ordinals 0, 3 and 5.
 * Only the ordinal 5 branch passes an argument, the band label, so that problem must be Fixable.
 * Unmatched ordinals throw NoWhenBranchMatchedException. The two mappers must stay in step,
 * because a type added to one and not the other fails only at runtime.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class ProblemToTitle : (DiagnosticResult.Nok.Problem) -> ParametricStringUi {
    private val bandMapper = WifiInfoBandToIndexedText()

    override fun invoke(problem: DiagnosticResult.Nok.Problem): ParametricStringUi {
        // Branches follow the declaration order of DiagnosticProblemType
        return when (problem.type.ordinal) {
            0 -> {
                val titleRes = when (problem.severity) {
                    DiagnosticResult.Severity.Bad.Error -> fr.evlevel.network.R.string.diagnostic_encryption_bad_detail_title
                    DiagnosticResult.Severity.Bad.Warning -> fr.evlevel.network.R.string.diagnostic_encryption_warning_detail_title
                }
                ParametricStringUi(ParametricStringUi.StringResource(titleRes), emptyList(), false)
            }
            3 -> {
                // Unlike the description, the bandwidth title leaves out the band, so no Fixable
                // cast is made here.
                val titleRes = when (problem.severity) {
                    DiagnosticResult.Severity.Bad.Warning -> fr.evlevel.network.R.string.diagnostic_bandwidth_warning_detail_title
                    DiagnosticResult.Severity.Bad.Error -> fr.evlevel.network.R.string.diagnostic_bandwidth_bad_detail_title
                }
                ParametricStringUi(ParametricStringUi.StringResource(titleRes), emptyList(), false)
            }
            1 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_visibility_bad_detail_title), emptyList(), false)
            2 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_disabled_bad_details_title), emptyList(), false)
            4 -> {
                ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_channel_bad_detail_title), emptyList(), false)
            }
            6 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_card_hardware_failure_detail_title), emptyList(), false)
            // The band label is built before the severity is checked, and a problem that is not
            // Fixable fails this cast with ClassCastException.
            5 -> (problem as DiagnosticResult.Nok.Problem.Fixable).let { bandMapper(it.band, it.distinctBandIndex) }.let { band ->
                val titleRes = when (problem.severity) {
                    DiagnosticResult.Severity.Bad.Error -> fr.evlevel.network.R.string.diagnostic_card_error_detail_title
                    DiagnosticResult.Severity.Bad.Warning -> fr.evlevel.network.R.string.diagnostic_card_dfs_detail_title
                }
                // The band label is the single argument, the same as in the description for this
                // type.
                ParametricStringUi(ParametricStringUi.StringResource(titleRes), listOf(band), false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
