/*
 * Turns one domain diagnostic entry into a DiagnosticValue that pairs what was measured with what
 * is expected, for display in a result. Each entry kind has its own value type. Wi-Fi states and
 * encryptions go through dedicated mappers, which are held as fields so one instance is reused
 * across calls.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionDomainToPresentation
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

/**
 * DiagnosticOkResultsToPresentation calls it on the first entry of a category's first result,
 * relying on its function type to invoke it directly.
 */
class DiagnosticResultEntryToProblemValue: (DomainDiagnosticResult.Entry) -> DiagnosticValue<*, *> {
    /**
     * Applied both to the single current state and to each expected state, so both sides of the
     * comparison use the same mapping.
     */
    private val wifiStateMapper = WifiStateToDiagnosticStateMapper()
    /**
     * Referenced without construction, so every instance shares the same encryption mapper.
     */
    private val encryptionMapper = WifiInfoEncryptionDomainToPresentation

    /**
     * An Entry implementation with no case here throws. Channel always
     * suggests automatic selection, and hardware failure always uses detected = true as its
     * reference. The other kinds take their reference value from the entry itself.
     */
    override fun invoke(entry: DomainDiagnosticResult.Entry): DiagnosticValue<*, *> = when (entry) {
        is DomainDiagnosticResult.WifiBandwidths.EntryImpl -> DiagnosticValue.Bandwidth(
            currentValue = entry.bandWidth.value,
            suggestedValue = entry.bestBandwidth.value,
        )
        is DomainDiagnosticResult.WifiChannels.EntryImpl -> DiagnosticValue.Channel(
            isCurrentChannelAuto = entry.isAuto,
            isSuggestedChannelAuto = true,
        )
        is DomainDiagnosticResult.WifiCardHardwareFailure.EntryImpl -> DiagnosticValue.WifiHardwareFailure(
            isWifiHardwareFailureDetected = entry.detected,
            shouldBeDetected = true,
        )
        is DomainDiagnosticResult.WifiCardsStatus.EntryImpl -> DiagnosticValue.WifiState(
            wifiState = entry.state.let(wifiStateMapper),
            expectedStates = entry.expectedStates.map(wifiStateMapper),
        )
        is DomainDiagnosticResult.WifiDisabled.EntryImpl -> DiagnosticValue.Enabled(
            isEnabled = entry.isEnabled,
            shouldBeEnabled = entry.shouldBeEnabled,
        )
        is DomainDiagnosticResult.WifiEncryptions.EntryImpl -> DiagnosticValue.Encryption(
            encryption = encryptionMapper(entry.encryption),
            safeEncryption = encryptionMapper(entry.safeEncryption),
        )
        is DomainDiagnosticResult.WifiVisibility.EntryImpl -> DiagnosticValue.Visibility(
            isSsidVisible = entry.isSsidVisible,
            shouldSsidBeVisible = entry.shouldSsidBeVisible,
        )
        else -> throw IllegalArgumentException("Unsupported diagnostic entry: $entry")
    }
}
