/*
 * Turns one Diagnostic report into seven DiagnosticResult groups describing Wi-Fi health per
 * network and per radio. The constructor fixes a configuration snapshot: sorted radios, sorted
 * network infos, the expected access points and lookup maps of default settings keyed by AP and
 * BSS id. Each invoke groups the report's findings by problem, then builds entries that pair a
 * current value with its default and take severity from the matching finding. Invoke only reads
 * that snapshot, so the mapper can be called for several reports.
 */
package networkapp.domain.network.mapper

import networkapp.domain.network.model.Diagnostic
import networkapp.domain.network.model.DiagnosticResult
import networkapp.domain.network.model.RadioConfiguration
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiDefaultConfig
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiInfoModel

class WifiDiagnosticMapper(
    wifiConfig: WifiConfigurationModel,
    radioConfig: RadioConfiguration,
    defaultConfig: WifiDefaultConfig,
    globalState: WifiGlobalState.State.Enabled,
) : (Diagnostic) -> List<DiagnosticResult<out DiagnosticResult.Entry>> {
    /**
     * Sorting by band makes every per-radio and per-network list below come out in band order,
     * whatever order the configuration supplied.
     */
    val radios = radioConfig.radios.sortedBy { it.band }
    val wifiInfoList = wifiConfig.wifiInfoList.sortedBy { it.band }
    val expectedAps = globalState.expectedAps

    /**
     * With associate, a repeated apId or bssId keeps only its last config; every id looked up
     * later must be present here.
     */
    val apDefault = defaultConfig.aps.associate { it.apId to it.config }
    val bssDefault = defaultConfig.bsss.associate { it.bssId to it.config }

    override fun invoke(diagnostic: Diagnostic): List<DiagnosticResult<out DiagnosticResult.Entry>> {
        // Grouping once per call lets each section fetch only its own problem's findings; a
        // problem absent from the report yields null, which becomes Severity.OK below.
        val diagnosticByAp = diagnostic.aps.groupBy { it.problem }
        val diagnosticByBss = diagnostic.bsss.groupBy { it.problem }

        val wifiEncryptions = DiagnosticResult.WifiEncryptions(
            wifiInfoList.map { wifiInfo ->
                val diagnosticBss = diagnosticByBss[Diagnostic.Problem.WIFI_ENCRYPTION]
                    ?.firstOrNull { it.id == wifiInfo.bssId }

                // getValue throws NoSuchElementException when this network's bssId has no default,
                // so defaults must cover every network in wifiInfoList.
                val defaultBss = bssDefault.getValue(wifiInfo.bssId)

                DiagnosticResult.WifiEncryptions.EntryImpl(
                    apId = wifiInfo.apId,
                    band = wifiInfo.band ?: WifiInfoModel.Band.UNKNOWN,
                    bssId = wifiInfo.bssId,
                    encryption = wifiInfo.encryptionType ?: WifiEncryptionType.UNKNOWN,
                    severity = diagnosticBss?.severity ?: DiagnosticResult.Severity.OK,
                    safeEncryption = defaultBss.encryption,
                )
            },
        )

        val wifiDisabled = DiagnosticResult.WifiDisabled(
            wifiInfoList.map { wifiInfo ->
                val diagnosticBss = diagnosticByBss[Diagnostic.Problem.NETWORK_DISABLED]
                    ?.firstOrNull { it.id == wifiInfo.bssId }

                val defaultBss = bssDefault.getValue(wifiInfo.bssId)

                DiagnosticResult.WifiDisabled.EntryImpl(
                    apId = wifiInfo.apId,
                    band = wifiInfo.band ?: WifiInfoModel.Band.UNKNOWN,
                    bssId = wifiInfo.bssId,
                    isEnabled = wifiInfo.isEnabled,
                    shouldBeEnabled = defaultBss.enabled,
                    severity = diagnosticBss?.severity ?: DiagnosticResult.Severity.OK,
                )
            },
        )

        val wifiVisibility = DiagnosticResult.WifiVisibility(
            wifiInfoList.map { wifiInfo ->
                val diagnosticBss = diagnosticByBss[Diagnostic.Problem.NETWORK_VISIBILITY]
                    ?.firstOrNull { it.id == wifiInfo.bssId }

                val defaultBss = bssDefault.getValue(wifiInfo.bssId)

                DiagnosticResult.WifiVisibility.EntryImpl(
                    apId = wifiInfo.apId,
                    band = wifiInfo.band ?: WifiInfoModel.Band.UNKNOWN,
                    bssId = wifiInfo.bssId,
                    isSsidVisible = !wifiInfo.hideSsid,
                    shouldSsidBeVisible = !defaultBss.hideSsid,
                    severity = diagnosticBss?.severity ?: DiagnosticResult.Severity.OK,
                )
            },
        )

        val wifiBandwidths = DiagnosticResult.WifiBandwidths(
            radios.filter { it.band != WifiInfoModel.Band.UNKNOWN }.map { radio ->
                val diagnosticAp = diagnosticByAp[Diagnostic.Problem.BANDWIDTH]
                    ?.firstOrNull { it.id == radio.apId }

                val defaultAp = apDefault.getValue(radio.apId)

                DiagnosticResult.WifiBandwidths.EntryImpl(
                    apId = radio.apId,
                    band = radio.band,
                    bandWidth = radio.configuration.bandwidth,
                    bestBandwidth = defaultAp.bandwidth,
                    severity = diagnosticAp?.severity ?: DiagnosticResult.Severity.OK,
                )
            },
        )

        val wifiChannels = DiagnosticResult.WifiChannels(
            radios.filter { it.band != WifiInfoModel.Band.UNKNOWN }.map { radio ->
                val diagnosticAp = diagnosticByAp[Diagnostic.Problem.CHANNEL]
                    ?.firstOrNull { it.id == radio.apId }

                val defaultAp = apDefault.getValue(radio.apId)

                DiagnosticResult.WifiChannels.EntryImpl(
                    radio.apId,
                    radio.band,
                    defaultAp.primaryChannel == RadioConfiguration.Radio.Channel.AUTO,
                    diagnosticAp?.severity ?: DiagnosticResult.Severity.OK,
                )
            },
        )

        val entryCardsMapper = DiagnosticCardEntryMapper()
        // Card status has one entry per network, built by a fresh DiagnosticCardEntryMapper on
        // every invoke.
        val cardEntries = wifiInfoList.map { info -> entryCardsMapper(info) }
        val wifiCards = DiagnosticResult.WifiCardsStatus(cardEntries)

        val wifiCardHardFailure = DiagnosticResult.WifiCardHardwareFailure(
            DiagnosticCardFailureEntryMapper()(expectedAps)
        )

        // Results are always returned in this fixed order of seven groups.
        return listOf(
            wifiEncryptions,
            wifiDisabled,
            wifiVisibility,
            wifiBandwidths,
            wifiChannels,
            wifiCards,
            wifiCardHardFailure,
        )
    }
}
