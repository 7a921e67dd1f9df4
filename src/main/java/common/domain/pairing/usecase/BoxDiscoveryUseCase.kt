/*
 * Looks for a box on the local network: it first waits for Wi-Fi to be available and connected,
 * then retries the repository's discovery call until it succeeds or a timeout ends it.
 * discoverBoxWithState reports each of these steps as a flow of progress states followed by one
 * final state, while refreshLocalBoxFlow repeats discovery periodically. discoverBox always
 * finishes with stopBoxWaiting, which stops the resolver and releases the lock held by the
 * discovery manager from EvlevelOsService. waitBoxReachable polls one box id until it answers or a
 * minute passes.
 */
package common.domain.pairing.usecase

import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.box.model.BoxModel
import common.domain.pairing.model.BoxDiscovery
import common.domain.pairing.repository.LocalWifiRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import java.net.ConnectException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class BoxDiscoveryUseCase(
    val boxDiscoveryRepository: BoxDiscoveryRepositoryImpl,
    val localWifiRepository: LocalWifiRepositoryImpl,
) {

    private suspend fun waitForWifiAvailability(): Boolean {
        // A timeout yields null, which the elvis operator turns into false.
        return withTimeoutOrNull(15_000L) {
            var session: LocalWifiRepository.WifiSession? = null
            suspendCancellableCoroutine { cont ->
                session = localWifiRepository.observeWifiAvailability { isAvailable ->
                    if (isAvailable) {
                        // Callbacks reporting false are ignored, so the wait lasts until Wi-Fi
                        // becomes available or the timeout fires.
                        cont.resume(true)
                    }
                }

                cont.invokeOnCancellation {
                    // Releases the observer when the 15 s timeout cancels the wait.
                    session?.release()
                }
            }.also {
                // Releases the observer after a normal resume as well, so it does not outlive the
                // wait.
                session?.release()
            }
        } ?: false
    }

    private suspend fun waitForWifiConnected(): Boolean {
        return withTimeoutOrNull(15_000L) {
            // Polls once per second, so there are at most about 15 checks before the timeout
            // returns false.
            while (localWifiRepository.isConnecting()) {
                delay(1_000L)
            }
            true
        } ?: false
    }

    fun discoverBoxWithState(): Flow<BoxDiscovery> {
        return flow {
            if (!localWifiRepository.isConnectedToWifi()) {
                emit(BoxDiscovery.InProgress.WaitingWifi)

                if (!waitForWifiAvailability()) {
                    emit(BoxDiscovery.Done.NoWifi)
                    return@flow
                }
            }


            // Wait if connecting
            if (localWifiRepository.isConnecting() && !localWifiRepository.isDirectConnect()) {

                // This wait is skipped for a direct connection, even while connecting.
                emit(BoxDiscovery.InProgress.ConnectingWifi)

                // Wait for connection
                if (!waitForWifiConnected()) {
                    emit(BoxDiscovery.Done.NoWifi)
                    return@flow
                }
            }

            emit(BoxDiscovery.InProgress.SearchingBox)

            // Returns null when no box is found within 5 s.
            val box = discoverBox()

            if (box != null) {
                emit(BoxDiscovery.Done.Found(box))
            } else {
                emit(BoxDiscovery.Done.NotFound)
            }
        }
    }

    // Errors during a refresh are emitted as null
    fun refreshLocalBoxFlow(initialDelay: Boolean): Flow<BoxModel?> = flow {
        periodicEmit(2000L, initialDelay, { null }) {
            discoverBox()
        }
    }

    suspend fun discoverBox(): BoxModel? {
        return try {
            // waitForBox retries forever, so this 5 s limit is the only bound on a discovery
            // attempt.
            withTimeoutOrNull(5_000L) {
                waitForBox()
            }

        } finally {
            // Runs on success, on timeout and on cancellation alike.
            stopBoxWaiting()
        }
    }

    fun stopBoxWaiting() {
        EvlevelOsService.checkInit()
        val discoveryManager = EvlevelOsService.discoveryComponent.discoveryManager()

        discoveryManager.resolver?.stop()
        // Releases the lock only while it is held.
        if (discoveryManager.lock?.isHeld == true) {
            discoveryManager.lock?.release()
        }
        // Clears the reference so the next attempt starts without a lock.
        discoveryManager.lock = null
    }

    private suspend fun isBoxReachableInternal(boxId: String): Boolean = coroutineScope {
        try {
            boxDiscoveryRepository.isBoxReachable(boxId)
        } catch (e: Exception) {
            // Any failure counts as unreachable, so polling continues.
            false
        }
    }

    suspend fun waitBoxReachable(boxId: String) {
        // With 2 s pauses this allows at most about 30 checks, or fewer if checks are slow; a
        // timeout throws ConnectException.
        withTimeoutOrNull(60_000L) {
            withContext(Dispatchers.Default) {
                while (true) {
                    val isReachable = isBoxReachableInternal(boxId)

                    if (!isReachable) {
                        delay(2_000L)
                    } else {
                        break
                    }
                }
            }
        } ?: throw ConnectException()
    }

    suspend fun waitForBox(): BoxModel {
        // Clears any resolver or lock left by an earlier attempt.
        stopBoxWaiting()

        while (true) {
            try {
                return coroutineScope {
                    boxDiscoveryRepository.discoverBox()
                }

            } catch (e: Exception) {
                // Retries every 500 ms, so several attempts fit inside discoverBox's 5 s window.
                delay(500L)
            }
        }
    }
}
