/*
 * Derives the device's Wi-Fi state as disabled, disconnected or connected, read once, polled each
 * second as a flow, or awaited for up to ten seconds.
 */
package common.domain.pairing.usecase

import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.pairing.model.LocalWifiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class LocalDeviceWifiUseCase(
    val repository: LocalWifiRepositoryImpl
) {

    /**
     * The checks run in order, so a disabled radio reports DISABLED without the connection check
     * being made.
     */
    fun getWifiState() = when {
        !repository.isEnabled() -> LocalWifiState.DISABLED
        !repository.isConnectedToWifi() -> LocalWifiState.DISCONNECTED
        else -> LocalWifiState.CONNECTED
    }

    /**
     * This is a cold flow, so each collector starts its own loop. Readings of DISCONNECTED,
     * DISCONNECTED, CONNECTED emit DISCONNECTED, then CONNECTED, then CONNECTED again one second
     * later before the flow completes.
     */
    fun pollWifiState(initialDelay: Boolean): Flow<LocalWifiState> = flow {
        var oldState: LocalWifiState? = null
        var newState: LocalWifiState

        if (initialDelay) {
            delay(1000.milliseconds)
        }
        while (true) {
            if (oldState == LocalWifiState.CONNECTED) {
                // Once connected, emit the state a last time and stop polling
                emit(LocalWifiState.CONNECTED)
                break
            }

            newState = getWifiState()

            if (newState != oldState) {
                emit(newState)
            }

            oldState = newState

            delay(1000.milliseconds)
        }
    }

    /**
     * Returns true if CONNECTED is read within ten seconds. On timeout withTimeoutOrNull gives
     * null, while a loop that finishes gives Unit.
     */
    suspend fun waitForWifiState(): Boolean {
        val result = withTimeoutOrNull(10.seconds) {
            var newState = getWifiState()

            while (newState != LocalWifiState.CONNECTED) {
                delay(1000.milliseconds)
                newState = getWifiState()
            }
        }

        return result != null
    }
}
