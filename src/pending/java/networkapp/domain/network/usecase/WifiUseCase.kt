package networkapp.domain.network.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.network.repository.MacFilterRepositoryImpl
import networkapp.data.standby.repository.StandbyRepository
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.network.model.NetworkState
import networkapp.domain.standby.model.StandbyStatus

class WifiUseCase(
    private val macFilterRepository: MacFilterRepositoryImpl,
    private val standbyRepository: StandbyRepository,
    private val macFilterStatsUseCase: AnalyticsMacFilterUseCase
) {
    /**
     * The scope returns only after both standby requests finish, and a failure in either one fails
     * the whole call.
     */
    suspend fun getStandbyPlanning(boxId: String): StandbyStatus = coroutineScope {
        val configurationDeferred = async { standbyRepository.getStandbyConfiguration(boxId) }
        val statusDeferred = async { standbyRepository.getStandbyStatus(boxId) }

        statusDeferred.await()
    }

    suspend fun getNetworkState(boxId: String) = coroutineScope {
        val repeatersDeferred = async { getRepeaters(boxId) }
        // The Wi-Fi status request needs the repeater list, so it waits for the repeaters while
        // the standby and MAC filter requests run alongside.
        val wifiStatusDeferred = async { getWifiStatus(boxId, repeatersDeferred.await()) }
        val standbyStatusDeferred = async { getStandbyStatus(boxId) }
        val macFilterTypeDeferred = async { macFilterRepository.getFilterType(boxId) }
        val macFilterType = macFilterTypeDeferred.await()

        // The filter type is recorded for analytics before the Wi-Fi and standby results arrive.
        macFilterStatsUseCase.setMacFilterState(macFilterType)

        NetworkState(
            wifiStatus = wifiStatusDeferred.await(),
            standbyStatus = standbyStatusDeferred.await(),
            macFilterType = macFilterType
        )
    }
}
