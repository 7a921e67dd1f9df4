/*
 * Builds the localized title of a fix choice from a fixable problem's type, as a string resource
 * plus format arguments. Bandwidth and encryption titles read the problem's expected value, so
 * they depend on diagnosticValue having the matching subtype. The other supported types use a
 * fixed string, and WIFI_HARDWARE_FAILURE is rejected with an exception.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionTypeToText
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_BANDWIDTH
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_CARD
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_CHANNEL
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_DISABLED
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_ENCRYPTION
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_VISIBILITY
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.WIFI_HARDWARE_FAILURE
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

/**
 * Builds the title of a fix choice; only WIFI_BANDWIDTH and WIFI_ENCRYPTION pass a format argument.
 */
class ProblemToFixChoiceTitle : Function1<DiagnosticResult.Nok.Problem.Fixable, ParametricStringUi> {

    /**
     * with(problem) lets type and diagnosticValue below refer to the problem's own properties.
     */
    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): ParametricStringUi = with(problem) {
        // This when is used as an expression without else, so it must cover every problem type,
        // and adding one to the enum forces a branch here.
        when (type) {
            // The cast assumes a WIFI_BANDWIDTH problem always carries a DiagnosticValue.Bandwidth; any
            // other value throws ClassCastException.
            WIFI_BANDWIDTH -> ParametricStringUi(
                StringResource(R.string.diagnostic_bandwidth_change),
                listOf((diagnosticValue as DiagnosticValue.Bandwidth).expectedValue),
                false
            )

            // Channel, visibility, disabled and card titles take no arguments, so their strings
            // are shown as they stand.
            WIFI_CHANNEL -> ParametricStringUi(
                StringResource(R.string.diagnostic_channel_change),
                emptyList(),
                false
            )

            // The bandwidth value is passed as it stands, but this argument is itself a string
            // resource. WifiInfoEncryptionTypeToText turns the expected encryption type into a
            // resource id, which is wrapped so it is resolved together with the title. The cast
            // throws ClassCastException if diagnosticValue is not an Encryption value.
            WIFI_ENCRYPTION -> ParametricStringUi(
                StringResource(R.string.diagnostic_encryption_change),
                listOf(
                    StringResource(
                        WifiInfoEncryptionTypeToText.invoke((diagnosticValue as DiagnosticValue.Encryption).expectedValue.type)
                    )
                ),
                false
            )

            WIFI_VISIBILITY -> ParametricStringUi(
                StringResource(R.string.diagnostic_visibility_change),
                emptyList(),
                false
            )

            WIFI_DISABLED -> ParametricStringUi(
                StringResource(R.string.diagnostic_disabled_change),
                emptyList(),
                false
            )

            // WIFI_HARDWARE_FAILURE problems must be filtered out before this call, since this mapper throws for
            // them while ProblemToFixChoiceLabel only returns null.
            WIFI_HARDWARE_FAILURE -> throw IllegalArgumentException("Not a fixable problem ! $type")
            WIFI_CARD -> ParametricStringUi(
                StringResource(R.string.diagnostic_card_error_change),
                emptyList(),
                false
            )
        }
    }
}
