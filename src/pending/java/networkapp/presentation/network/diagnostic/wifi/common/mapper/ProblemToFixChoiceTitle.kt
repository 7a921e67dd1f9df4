package networkapp.presentation.network.diagnostic.wifi.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionTypeToText
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Bandwidth
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.CardError
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Channel
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Disabled
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Encryption
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Visibility
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType.Wifi
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

/**
 * Builds the title of a fix choice; only Bandwidth and Encryption pass a format argument.
 */
class ProblemToFixChoiceTitle : Function1<DiagnosticResult.Nok.Problem.Fixable, ParametricStringUi> {

    override fun invoke(problem: DiagnosticResult.Nok.Problem.Fixable): ParametricStringUi = with(problem) {
        when (type) {
            // The cast assumes a Bandwidth problem always carries a DiagnosticValue.Bandwidth; any
            // other value throws ClassCastException.
            Bandwidth -> ParametricStringUi(
                StringResource(R.string.diagnostic_bandwidth_change),
                listOf((diagnosticValue as DiagnosticValue.Bandwidth).expectedValue),
                false
            )

            Channel -> ParametricStringUi(
                StringResource(R.string.diagnostic_channel_change),
                emptyList(),
                false
            )

            // Same cast rule as Bandwidth; the expected encryption type becomes a string resource
            // passed as the format argument.
            Encryption -> ParametricStringUi(
                StringResource(R.string.diagnostic_encryption_change),
                listOf(
                    StringResource(
                        WifiInfoEncryptionTypeToText.invoke((diagnosticValue as DiagnosticValue.Encryption).expectedValue.type)
                    )
                ),
                false
            )

            Visibility -> ParametricStringUi(
                StringResource(R.string.diagnostic_visibility_change),
                emptyList(),
                false
            )

            Disabled -> ParametricStringUi(
                StringResource(R.string.diagnostic_disabled_change),
                emptyList(),
                false
            )

            // Wifi problems must be filtered out before this call, since this mapper throws for
            // them while ProblemToFixChoiceLabel only returns null.
            Wifi -> throw IllegalArgumentException("Not a fixable problem ! $type")
            CardError -> ParametricStringUi(
                StringResource(R.string.diagnostic_card_error_change),
                emptyList(),
                false
            )
        }
    }
}
