/*
 * Builds one box's WifiStatus from its global Wi-Fi state, configuration, MAC filter state and
 * blocked-client stats, adding a per-BSS station list only while Wi-Fi is enabled. getWifiStatus
 * reads the box-wide data one call after another, then fans out with async per BSS and per
 * station. Each station is passed to getStation together with the one MacFilterState read earlier.
 * getStation turns that filter state into the station's label and asks repeaterRepository whether
 * the station is a repeater.
 */
package networkapp.domain.network.usecase

// Older generation of WifiUseCase.getWifiStatus (from WifiUseCase.2.kt): per-BSS stations with their
// MAC filter state. The live getWifiStatus is GetWifiStatusOuter's (global state + configuration);
// the API declares no BSS-station endpoint, so these members stay pending (see README).

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import networkapp.domain.network.model.BssStatus
import networkapp.domain.network.model.MacFilterState
import networkapp.domain.network.model.Station
import networkapp.domain.network.model.WifiBss
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiStatus

class WifiUseCaseStations(val useCase: WifiUseCase) {
        suspend fun getWifiStatus(boxId: String): WifiStatus = withContext(Dispatchers.Default) {
            val wifi = useCase.repository.getWifiState(boxId)
            // Only the Enabled state counts as up; any other state gives an empty bss list without
            // any BSS or station call.
            val isUp = wifi.state is WifiGlobalState.State.Enabled
            val config = useCase.repository.getWifiConfig(boxId)
            val macFilterState = useCase.macFilterRepository.getMacFilterState(boxId)
            val macFilterStats = useCase.macFilterStatsUseCase.getData(boxId)

            val bsss = if (isUp) {
                // getBssStations runs inside map before async, so station lists are fetched one
                // BSS at a time; only building each WifiBss runs concurrently.
                useCase.repository.getAllBss(boxId)
                    .map { bss ->
                        val station = useCase.repository.getBssStations(boxId, bss.id)
                        // enabled holds only for ACTIVE; missing rx or tx counters become 0, and
                        // WPS is always reported as disabled but active.
                        async { WifiBss(
                            id = bss.id,
                            band = bss.band,
                            mac = bss.mac,
                            enabled = bss.status == BssStatus.ACTIVE,
                            statsRx = bss.statsRx ?: 0,
                            statsTx = bss.statsTx ?: 0,
                            wps = WifiBss.Wps(enabled = false, active = true),
                            stations = withContext(Dispatchers.Default) {
                                // Station details are fetched one by one, then each station's
                                // label and repeater check run in their own async; awaitAll keeps
                                // the input order.
                                station
                                    .map { useCase.repository.getStationDetails(boxId, bss.id, it) }
                                    .map { async { getStation(boxId, macFilterState, bss.id, it) } }
                                    .awaitAll()
                            }
                        ) }
                    }
                    .awaitAll()
            } else emptyList()

            // isMacFilterEnabled is false when enabled is null as well as false.
            WifiStatus(
                globalState = wifi,
                configuration = config,
                bss = bsss,
                isMacFilterEnabled = macFilterState.enabled == true,
                blockedClients = macFilterStats
            )
        }

        private suspend fun getStation(boxId: String, macFilterState: MacFilterState, bssId: String, station: Station) = WifiBss.Station(
            id = station.id,
            mac = station.mac,
            name = station.name,
            state = station.state,
            type = station.type,
            signal = station.signal,
            macFilterState = when {
                // A station gets no filter label unless the filter is enabled and its mode is
                // known.
                macFilterState.enabled != true || macFilterState.mode == null -> null
                macFilterState.entries?.any { it.getMacAddress() == station.mac } == true -> {
                    when {
                        // A listed station under Black mode is BLACKLISTED whatever active says;
                        // otherwise it is WHITELISTED, or WHITELISTED_INACTIVE when active is
                        // false or null.
                        macFilterState.mode == MacFilterState.MacFilterMode.Black -> WifiBss.Station.MacFilterState.BLACKLISTED
                        macFilterState.active == true -> WifiBss.Station.MacFilterState.WHITELISTED
                        else -> WifiBss.Station.MacFilterState.WHITELISTED_INACTIVE
                    }
                }
                else -> {
                    // An unlisted station is UNKNOWN while the filter is active, NONE when
                    // inactive, and null when active is null.
                    when (macFilterState.active) {
                        true -> WifiBss.Station.MacFilterState.UNKNOWN
                        false -> WifiBss.Station.MacFilterState.NONE
                        else -> null
                    }
                }
            },
            isRepeater = station.isRepeater(boxId, useCase.repeaterRepository)
        )
}
