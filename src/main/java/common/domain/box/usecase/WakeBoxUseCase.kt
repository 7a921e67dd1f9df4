/*
 * Drives a box from asleep to ready and reports each step as a Flow of AwakeningState. The box is
 * woken through its WOP sid, then polled until the wake step reports done, then polled for its
 * update state until that state is final. A Failed state is emitted when either wait runs out of
 * time. Errors raised while polling are logged to the remote log and polling continues. A missing
 * WOP sid is the one case that throws out of the flow.
 */
package common.domain.box.usecase

import android.util.Log

import common.data.box.repository.BoxPowerManagementRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.debugging.repository.CrashlyticsLogRepository
import common.data.wop.repository.WakeOnPonRepositoryImpl
import common.domain.box.model.AwakeningError
import common.domain.box.model.AwakeningState
import common.domain.box.model.UpdateState

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

class WakeBoxUseCase(
    val repository: BoxWakeRepositoryImpl,
    private val wakeOnPonRepository: WakeOnPonRepositoryImpl,
    private val updateRepository: BoxPowerManagementRepositoryImpl,
    val remoteLogRepository: CrashlyticsLogRepository,
    val boxRepository: BoxRepositoryImpl,
) {
    companion object {
        /**
         * Time limits in milliseconds: 80 s for the wake step, 30 s before a slow boot is reported
         * as Updating, and 3 min for the whole boot wait.
         */
        private val AWAKENING_TIMEOUT = TimeUnit.SECONDS.toMillis(80)
        private val BOX_BOOT_LOCAL_TIMEOUT = TimeUnit.SECONDS.toMillis(30)
        private val BOX_GLOBAL_BOOT_TIMEOUT = TimeUnit.MINUTES.toMillis(3)
    }

    /**
     * The flow is cold, so nothing runs until it is collected. If wakeBox throws, the collector
     * gets the error right after Start.
     */
    fun wake(boxId: String): Flow<AwakeningState> = flow {
        // start
        emit(AwakeningState.Transitive.Start)
        wakeBox(boxId)
        val startTime = System.currentTimeMillis()
        remoteLogRepository.sendLog(Log.INFO, "WakeBoxUseCase", "Start waking box at $startTime ms")

        // wait for awakening
        emit(AwakeningState.Transitive.AskedAwake)
        // Only the wake step's outcome chooses the branch. The boot wait below runs only once the
        // box reports that it is awake.
        if (waitAwakening(boxId, AWAKENING_TIMEOUT)) {
            // awakening is successful, wait for box to be up!
            remoteLogRepository.sendLog(Log.INFO, "WakeBoxUseCase", "-- box is awakened after ${System.currentTimeMillis() - startTime} ms")
            emit(AwakeningState.Transitive.Awakening)

            // The result is Unit when the box reached a final state and null when the 3-minute
            // limit ran out. The 30 s inner wait counts toward the same 3 minutes, so about 150 s
            // are left after the inner limit expires.
            val state = withTimeoutOrNull(BOX_GLOBAL_BOOT_TIMEOUT) {
                // wait box local boot for some time
                if (withTimeoutOrNull(BOX_BOOT_LOCAL_TIMEOUT) {
                    // waitBoxUp returns false when one poll hits its 2 s limit. The loop then
                    // polls again at once, with no delay.
                    while (!waitBoxUp(boxId, this@flow::emit)) {
                        // nothing to do here
                    }
                } == null) {
                    // local boot is taking more time than expected, notify it
                    emit(AwakeningState.Transitive.Updating)
                    // The waitBoxUp call that was cut off may have already emitted a state, so
                    // Updating can follow a state such as Booting.
                    remoteLogRepository.sendLog(Log.INFO, "WakeBoxUseCase", "-- box boot is taking too long after ${System.currentTimeMillis() - startTime} ms")

                    // continue to wait until the global timeout
                    while (!waitBoxUp(boxId, this@flow::emit)) {
                        // nothing to do here
                    }
                }
            }

            // This is reached only on timeout. Awaken and Failed states are emitted by waitBoxUp
            // itself.
            if (state == null) {
                emit(AwakeningState.Failed(AwakeningError.BoxReadyFail))
                remoteLogRepository.sendLog(Log.INFO, "WakeBoxUseCase", "-- box boot timed out after ${System.currentTimeMillis() - startTime} ms")
            }
        } else {
            // awakening failed, stop trying
            remoteLogRepository.sendLog(Log.INFO, "WakeBoxUseCase", "-- awakening timed out after ${System.currentTimeMillis() - startTime} ms")
            emit(AwakeningState.Failed(AwakeningError.WopFailed))
        }
    }

    private suspend fun isBoxAwakening(boxId: String): Boolean =
        repository.getBoxWopSid(boxId)?.let { wopSid ->
            return wakeOnPonRepository.isBoxAwakening(wopSid)
        } ?: error("Missing WOP sid")

    /**
     * Polls every 2 s, so at most about 40 checks fit in 80 s. Returns true when isBoxAwakening
     * reports true and false when the time runs out.
     */
    private suspend fun waitAwakening(boxId: String, maxAwakeningDuration: Long) = withTimeoutOrNull(maxAwakeningDuration) {
        var timeLeft = true

        while (timeLeft) {
            delay(2000)
            try {
                // When this call throws, timeLeft keeps its value, so the loop goes on until the
                // timeout.
                timeLeft = !isBoxAwakening(boxId)
            } catch (ex: Exception) {
                remoteLogRepository.sendLog(Log.DEBUG, "WakeBoxUseCase", "! Error when getting box wake status", true, ex)
            }
        }
        true
    } ?: false

    /**
     * Returns true after emitting a non-Transitive state (Awaken or Failed) and false when a
     * single poll takes longer than 2 s. It keeps looping while states stay Transitive or the call
     * throws.
     */
    private suspend fun waitBoxUp(boxId: String, onStateChanged: suspend (state: AwakeningState) -> Unit): Boolean {
        while (true) {
            try {
                val transitiveState = withTimeoutOrNull(2000) {
                    val state = updateRepository.getUpdateState(boxId = boxId)
                    val transitionalState = when (state) {
                        UpdateState.INITIALIZING -> AwakeningState.Transitive.Booting
                        UpdateState.UPDATING -> AwakeningState.Transitive.Updating
                        UpdateState.UP_TO_DATE -> AwakeningState.Awaken
                        UpdateState.ERROR -> AwakeningState.Failed(AwakeningError.BoxReadyFail)
                    }
                    onStateChanged(transitionalState)

                    transitionalState
                }

                if (transitiveState == null) {
                    // timeout elapsed, return
                    return false
                } else if (transitiveState !is AwakeningState.Transitive) {
                    // Failed for ERROR also ends here with true, so the flow completes without a
                    // timeout.
                    return true
                }
            } catch (ex: Exception) {
                remoteLogRepository.sendLog(Log.DEBUG, "WakeBoxUseCase", "! Error when waiting box boot", true, ex)
            }

            // Waits 1 s between polls after a Transitive state or a logged error.
            delay(1000)
        }
    }

    /**
     * Throws IllegalStateException when the repository has no WOP sid for this box.
     */
    private suspend fun wakeBox(boxId: String) {
        return repository.getBoxWopSid(boxId)?.let { wopSid ->
            wakeOnPonRepository.wakeBox(wopSid)
        } ?: error("Missing WOP sid")
    }
}
