/*
 * Builds the parametric description string for one Wi-Fi diagnostic problem. The ordinal of the
 * problem type picks the branch. Inside a branch, the severity, the band or the diagnostic value
 * chooses the resource and its arguments. Band labels come from WifiInfoBandToIndexedText, and
 * encryption names come from encryptionTypeToStringRes, which also works by ordinal. Adding or
 * reordering constants in either enum therefore shifts the mapping without any compile error. A
 * type ordinal with no branch throws NoWhenBranchMatchedException.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

class ProblemToDescription : (DiagnosticResult.Nok.Problem) -> ParametricStringUi {
    private val bandMapper = WifiInfoBandToIndexedText()

    override fun invoke(problem: DiagnosticResult.Nok.Problem): ParametricStringUi {
        // Branches follow the declaration order of DiagnosticProblemType
        return when (problem.type.ordinal) {
            0 -> {
                // This branch needs an Encryption value, and any other value fails the cast with
                // ClassCastException.
                val encryption = problem.diagnosticValue as DiagnosticValue.Encryption
                // Both names are resolved up front, but the Error text below uses only the actual
                // one.
                val actualEncryptionRes = encryptionTypeToStringRes(encryption.sourceValue.type)
                val expectedEncryptionRes = encryptionTypeToStringRes(encryption.expectedValue.type)
                when (problem.severity) {
                    // Error passes one argument, the current encryption name. Warning passes two,
                    // current then expected, so the warning string must take both placeholders in
                    // that order.
                    DiagnosticResult.Severity.Bad.Error -> ParametricStringUi(
                        ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_encryption_bad_detail_desc),
                        intArrayOf(actualEncryptionRes).map { ParametricStringUi.StringResource(it) },
                        false
                    )
                    DiagnosticResult.Severity.Bad.Warning -> ParametricStringUi(
                        ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_encryption_warning_detail_desc),
                        intArrayOf(actualEncryptionRes, expectedEncryptionRes).map { ParametricStringUi.StringResource(it) },
                        false
                    )
                }
            }
            3 -> {
                // The band and its distinct index are read from Fixable, so a plain Problem of
                // this type fails the cast.
                val fixable = problem as DiagnosticResult.Nok.Problem.Fixable
                val band = bandMapper(fixable.band, fixable.distinctBandIndex)
                // The raw bandwidth value is passed as a string argument as it is, with no
                // resource lookup.
                val bandwidth = fixable.diagnosticValue as DiagnosticValue.Bandwidth
                val actualBandwidth = bandwidth.sourceValue
                when (fixable.severity) {
                    DiagnosticResult.Severity.Bad.Warning -> {
                        // Both severities pass the same two arguments, band label then current
                        // bandwidth, and only the resource differs.
                        ParametricStringUi(
                            ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_bandwidth_warning_detail_desc),
                            listOf(band, actualBandwidth),
                            false
                        )
                    }
                    DiagnosticResult.Severity.Bad.Error -> {
                        // The first WifiBand constant gets the 2.4 GHz specific text
                        val descriptionRes = when (fixable.band.ordinal) {
                            0 -> fr.evlevel.network.R.string.diagnostic_bandwidth_bad_detail_2_4_desc
                            else -> fr.evlevel.network.R.string.diagnostic_bandwidth_bad_detail_other_desc
                        }
                        ParametricStringUi(
                            ParametricStringUi.StringResource(descriptionRes),
                            listOf(band, actualBandwidth),
                            false
                        )
                    }
                }
            }
            // These types carry no arguments, so their strings get an empty list.
            1 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_visibility_bad_detail_desc), emptyList(), false)
            2 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_disabled_bad_details_desc), emptyList(), false)
            4 -> {
                ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_channel_bad_detail_desc), emptyList(), false)
            }
            6 -> ParametricStringUi(ParametricStringUi.StringResource(fr.evlevel.network.R.string.diagnostic_card_hardware_failure_detail_desc), emptyList(), false)
            5 -> {
                // As with bandwidth, this type must be Fixable to supply its band label, which is
                // the only argument.
                val band = (problem as DiagnosticResult.Nok.Problem.Fixable).let { bandMapper(it.band, it.distinctBandIndex) }
                // Error and Warning share the argument list and differ only in which resource they
                // use.
                val descriptionRes = when (problem.severity) {
                    DiagnosticResult.Severity.Bad.Error -> fr.evlevel.network.R.string.diagnostic_card_error_detail_desc
                    DiagnosticResult.Severity.Bad.Warning -> fr.evlevel.network.R.string.diagnostic_card_dfs_detail_desc
                }
                ParametricStringUi(ParametricStringUi.StringResource(descriptionRes), listOf(band), false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Ordinals follow the declaration order of WifiEncryption.Type
    private fun encryptionTypeToStringRes(type: WifiEncryption.Type): Int = when (type.ordinal) {
        // For example, a type with ordinal 4 returns encryption_type_wpa12_aes_ccmp, and any
        // ordinal above 11 throws NoWhenBranchMatchedException.
        0 -> fr.evlevel.network.R.string.encryption_type_wep
        1 -> fr.evlevel.network.R.string.encryption_type_wpa_aes_tkip
        2 -> fr.evlevel.network.R.string.encryption_type_wpa_tkip
        3 -> fr.evlevel.network.R.string.encryption_type_wpa_aes
        4 -> fr.evlevel.network.R.string.encryption_type_wpa12_aes_ccmp
        5 -> fr.evlevel.network.R.string.encryption_type_wpa2_aes_tkip
        6 -> fr.evlevel.network.R.string.encryption_type_wpa2_tkip
        7 -> fr.evlevel.network.R.string.encryption_type_wpa2_aes
        8 -> fr.evlevel.network.R.string.encryption_type_wpa23_mrsno
        9 -> fr.evlevel.network.R.string.encryption_type_wpa23_aes
        10 -> fr.evlevel.network.R.string.encryption_type_wpa3_aes
        11 -> fr.evlevel.network.R.string.encryption_type_unknown
        else -> throw NoWhenBranchMatchedException()
    }
}
