/*
 * Reports whether a box has Wake-on-LAN enabled, either as a single repository check or as a Flow
 * that repeats that check.
 */
package networkapp.domain.network.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import networkapp.data.device.repository.LanRepositoryImpl

class WakeOnLanUseCase(val lanRepository: LanRepositoryImpl) {

    suspend fun isWakeOnLanEnabled(boxId: String): Boolean {
        // Any result other than true, including null, reads as false.
        return lanRepository.isWakeOnLanEnabled(boxId) == true
    }

    fun wakeOnLanEnabledFlow(boxId: String, initialDelay: Boolean = false): Flow<Boolean> {
        // The flow is cold, so each collector starts its own polling loop.
        return flow {
            // Polls the Wake-on-LAN state every second; errors are rethrown to the collector
            periodicEmit(
                1_000L,
                initialDelay,
                { throw it },
                { isWakeOnLanEnabled(boxId) }
            )
        }
    }
}
