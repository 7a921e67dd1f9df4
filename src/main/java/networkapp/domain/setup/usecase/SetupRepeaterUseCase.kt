/*
 * Checks a box's repeater setup issues, either once or by polling, and waits until a given
 * repeater reports a usable connection.
 */
package networkapp.domain.setup.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.wdo.repositories.WdoRepositoryImpl
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.setup.model.SetupDeviceType
import java.util.concurrent.TimeUnit

class SetupRepeaterUseCase(
    val repository: WdoRepositoryImpl,
    private val repeaterRepository: RepeaterRepositoryImpl,
) {
    suspend fun checkRequirements(boxId: String, setupDeviceType: SetupDeviceType): Boolean {
        // Returns true only when the repository reports no setup issues for this box and type.
        return repository.getSetupIssues(boxId, setupDeviceType).isEmpty()
    }

    /**
     * The issue type is fixed to REPEATER, and initialDelay is passed straight to periodicEmit.
     */
    fun requirementsErrorsFlow(initialDelay: Boolean, boxId: String) = flow {
        val type = SetupDeviceType.REPEATER
        // Polls the repeater setup issues every 3 seconds
        periodicEmit(3000L, initialDelay = initialDelay) {
            repository.getSetupIssues(boxId, type)
        }
    }

    // Polls every second until the repeater is connected with a known backhaul
    suspend fun discover(boxId: String, deviceId: String): Repeater {
        // Only a matching repeater or cancellation of the coroutine ends this loop, and a null
        // repeater is retried like any other.
        while (true) {
            val repeater = repeaterRepository.getRepeater(boxId, deviceId)
            if (repeater?.status == Repeater.Status.CONNECTED && repeater.bestBackhaul != null) {
                return repeater
            }
            delay(1000)
        }
    }

    companion object {
        /**
         * Two minutes, which is 120000 milliseconds.
         */
        val REACH_TIMEOUT = TimeUnit.MINUTES.toMillis(2)
    }
}
