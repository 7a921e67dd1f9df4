/*
 * Runs a Wi-Fi diagnostic for a box and applies fixes for the problems it finds. getSetupState
 * tells the caller whether a diagnosis can run, based on the WAN line and the global Wi-Fi state.
 * diagnoseWifi fetches configuration, radio, diagnostic, LAN-device and repeater data
 * concurrently. It then merges them into a list of results: Wi-Fi results first, then device
 * range, then repeater range. fixProblems restarts access points that have card problems, then
 * sends one batch fix request, and takes at least two seconds in total.
 */
package networkapp.domain.network.usecase

import common.domain.box.model.ApiVersion
import fr.evlevel.android.fbxosapi.api.requestdata.WifiFixData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.network.mapper.WifiDiagnosticProblemToRepositoryMapper
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.wdo.repositories.WdoRepositoryImpl
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.network.mapper.DiagnosticDeviceRangeMapper
import networkapp.domain.network.mapper.WifiDiagnosticMapper
import networkapp.domain.network.model.Diagnostic
import networkapp.domain.network.model.DiagnosticResult
import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.domain.network.model.WifiDiagnosticSetupState
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.setup.model.SetupDeviceType
import networkapp.domain.setup.model.SetupIssue

/**
 * Holds no state of its own, so every call reads fresh data from the repositories it is given.
 */
class WifiDiagnosticUseCase(
    private val repository: WifiRepositoryImpl,
    private val lanRepository: LanRepositoryImpl,
    private val wdoRepository: WdoRepositoryImpl,
    private val repeaterRepository: RepeaterRepositoryImpl,
    private val wanRepository: WanRepositoryImpl
) {
    companion object {
        val minApiVersion = ApiVersion(8, 1)

        /**
         * UNKNOWN backhaul strength is treated like WEAK when judging repeater range.
         */
        private val WEAK_STRENGTHS = arrayOf(
            Repeater.Backhaul.Strength.WEAK,
            Repeater.Backhaul.Strength.UNKNOWN
        )

        /**
         * A repeater matches if any of its backhauls has the strength, so a repeater with both a
         * GREAT and a GOOD backhaul appears in both result lists.
         */
        private fun getRepeatersByStrength(
            repeaters: List<Repeater>,
            strength: Repeater.Backhaul.Strength
        ): List<Repeater> {
            return repeaters.filter { repeater ->
                repeater.backhaul.any { backhaul ->
                    backhaul.strength == strength
                }
            }
        }
    }

    suspend fun getApIds(boxId: String): List<Int> {
        val radioConfig = repository.getRadioConfiguration(boxId)
        return radioConfig.radios.map { it.apId }
    }

    suspend fun getSetupState(boxId: String): WifiDiagnosticSetupState {
        val mainLineStatus = wanRepository.getMainLineConnectionStatus(boxId)
        // GOING_DOWN still counts as up, so only the other states report WanDown.
        val isWanUp = mainLineStatus.state in arrayOf(MainLineConnectionStatus.State.GOING_DOWN, MainLineConnectionStatus.State.UP)
        if (!isWanUp) return WifiDiagnosticSetupState.WanDown

        return when (repository.getWifiState(boxId).state) {
            is WifiGlobalState.State.Disabled.Configuration -> WifiDiagnosticSetupState.Disabled.Configuration
            is WifiGlobalState.State.Disabled.Planning -> WifiDiagnosticSetupState.Disabled.Planning
            is WifiGlobalState.State.Enabled -> WifiDiagnosticSetupState.Enabled
        }
    }

    /**
     * All seven fetches start at once inside coroutineScope, so the optional five-second delay
     * overlaps them, and a failure in any fetch cancels the rest and is rethrown.
     */
    suspend fun diagnoseWifi(boxId: String, skipDelay: Boolean): List<DiagnosticResult<out DiagnosticResult.Entry>> = coroutineScope {
        val wifiConfig = async { repository.getWifiConfiguration(boxId) }
        val radioConfig = async { repository.getRadioConfiguration(boxId) }
        val diagnostic = async { repository.getDiagnostic(boxId) }
        val defaultWifiConfig = async { repository.getDefaultWifiConfig(boxId) }
        val connectedDevices = async { getConnectedDeviceIfRepeaterSupported(boxId) }
        val repeaters = async { repeaterRepository.getRepeaters(boxId) }
        val wifiGlobalConfig = async { repository.getWifiState(boxId) }

        if (!skipDelay)
            delay(5_000L)

        // Throws unless Wi-Fi is Enabled, so callers are expected to check getSetupState for
        // Enabled before calling this.
        val enabledState = wifiGlobalConfig.await().state as? WifiGlobalState.State.Enabled
            ?: throw IllegalStateException("Should not diagnose wifi if wifi is not enabled")
        val wifiDiagnosticMapper = WifiDiagnosticMapper(wifiConfig.await(), radioConfig.await(), defaultWifiConfig.await(), enabledState)

        val wifiResult = wifiDiagnosticMapper(diagnostic.await())

        // A null device list means the box reports repeaters as unsupported, and then no
        // device-range entry is added.
        val deviceRangeResult = connectedDevices.await()?.let {
            DiagnosticDeviceRangeMapper()(
                it,
                repeaters.await()
            )
        }

        // Yields null when there are no repeaters or none is CONNECTED. Otherwise it checks in a
        // fixed order and returns the first match: TOO_CLOSE advice, weak best Wi-Fi backhaul,
        // weak Wi-Fi with best Ethernet, all GREAT, then any GOOD.
        val repeatersResult = repeaters.await().takeIf {!it.isNullOrEmpty() && it.any { it.status == Repeater.Status.CONNECTED } }?.let { repeaters ->
            val connectedRepeaters = repeaters.filter { it.status == Repeater.Status.CONNECTED }
            val badRepeaters =
                connectedRepeaters.filter { it.advices.any { it.type == Repeater.Advice.Type.TOO_CLOSE } }
            if (badRepeaters.isNotEmpty()) {
                DiagnosticResult.RepeaterRange(
                    DiagnosticResult.Severity.BAD,
                    badRepeaters,
                    DiagnosticResult.RepeaterRange.Range.TOO_CLOSE
                )
            } else {
                val wifiBadRepeaters = connectedRepeaters.filter { repeater ->
                    repeater.backhaul.any {
                        // isBest is compared with true, so a null isBest counts as not best.
                        it.isBest == true &&
                                it.type == Repeater.Backhaul.ConnectionType.WIFI &&
                                it.strength in WEAK_STRENGTHS
                    }
                }
                if (wifiBadRepeaters.isNotEmpty()) {
                    DiagnosticResult.RepeaterRange(
                        DiagnosticResult.Severity.BAD,
                        wifiBadRepeaters,
                        DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI
                    )
                } else {
                    // all() on an empty list is true. A repeater with only an Ethernet backhaul
                    // marked best therefore lands here as TOO_FAR_ETHERNET with WARNING, even
                    // though it has no weak Wi-Fi link.
                    val ethernetBadRepeaters = connectedRepeaters.filter { repeater ->
                        repeater.backhaul.filter { it.type == Repeater.Backhaul.ConnectionType.WIFI }
                            .all { it.strength in WEAK_STRENGTHS } &&
                                repeater.backhaul.any { it.isBest == true && it.type == Repeater.Backhaul.ConnectionType.ETHERNET }
                    }
                    if (ethernetBadRepeaters.isNotEmpty()) {
                        DiagnosticResult.RepeaterRange(
                            DiagnosticResult.Severity.WARNING,
                            ethernetBadRepeaters,
                            DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET
                        )
                    } else {
                        val excellentRepeaters =
                            getRepeatersByStrength(connectedRepeaters, Repeater.Backhaul.Strength.GREAT)
                        // excellentRepeaters is a subset of connectedRepeaters, so equal sizes
                        // mean every connected repeater has at least one GREAT backhaul. For
                        // example, 2 of 3 GREAT falls through to the GOOD check.
                        val isAllExcellent = excellentRepeaters.size == connectedRepeaters.size
                        if (isAllExcellent)
                            DiagnosticResult.RepeaterRange(
                                DiagnosticResult.Severity.OK,
                                excellentRepeaters,
                                DiagnosticResult.RepeaterRange.Range.EXCELLENT
                            )
                        else {
                            val goodRepeaters =
                                getRepeatersByStrength(connectedRepeaters, Repeater.Backhaul.Strength.GOOD)
                            // When no connected repeater has a GREAT or GOOD backhaul, the result
                            // is still OK/EXCELLENT but with an empty repeater list.
                            if (goodRepeaters.isNotEmpty()) DiagnosticResult.RepeaterRange(
                                DiagnosticResult.Severity.OK,
                                goodRepeaters,
                                DiagnosticResult.RepeaterRange.Range.GOOD
                            ) else DiagnosticResult.RepeaterRange(
                                DiagnosticResult.Severity.OK,
                                emptyList(),
                                DiagnosticResult.RepeaterRange.Range.EXCELLENT
                            )
                        }
                    }
                }
            }
        }

        // Null device and repeater results are dropped, so the list can be just the Wi-Fi mapper's
        // results.
        wifiResult + listOfNotNull(deviceRangeResult, repeatersResult)
    }

    suspend fun fixProblems(boxId: String, diagnostic: Diagnostic) {
        coroutineScope {
            // Starts a two-second timer alongside the fix calls. Joining it at the end makes the
            // whole call last at least two seconds but not add two seconds when the fixes are
            // slower.
            val delay = launch {
                // Wait at Least 2 seconds
                delay(2000)
            }

            // Card restarts run before the batch fix request and finish first, because each exec
            // is awaited in turn.
            fixWifiCardsProblems(boxId, diagnostic)
            val config = WifiFixData(
                diagnostic.aps.mapNotNull {
                    WifiDiagnosticProblemToRepositoryMapper(it.problem)
                        ?.let { problem -> WifiFixData.ConfigAp(it.id, problem) }
                },
                diagnostic.bsss.mapNotNull {
                    WifiDiagnosticProblemToRepositoryMapper(it.problem)
                        ?.let { problem -> WifiFixData.ConfigBss(it.id, problem) }
                }
            )
            repository.api(boxId).fixProblem(config).exec()
            // Wait at Least 2 seconds
            delay.join()
        }
    }

    private suspend fun fixWifiCardsProblems(boxId: String, diagnostic: Diagnostic) {
        // Restarts are issued one after another. An exception from one stops the remaining
        // restarts and the batch fix.
        val apsWithCardProblem = diagnostic.aps.filter { it.problem == Diagnostic.Problem.CARD }
        apsWithCardProblem.forEach {
            repository.api(boxId).restartAccessPoint(it.id).exec()
        }
    }

    /**
     * Returns the LAN devices, or null when the box does not support repeaters.
     */
    private suspend fun getConnectedDeviceIfRepeaterSupported(boxId: String) =
        if (SetupIssue.Type.UNSUPPORTED_BOX in wdoRepository.getSetupIssues(
                boxId,
                SetupDeviceType.REPEATER
            ).map { it.type }) null
        else lanRepository.getDevices(boxId, "pub")
}
