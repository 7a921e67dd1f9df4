/*
 * Suspends the caller until waitWifiStateInner completes for the given box, running it on the
 * Default dispatcher.
 */
package networkapp.domain.network.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networkapp.domain.network.model.WifiState

suspend fun WifiUseCase.waitWifiState(boxId: String, expectedState: WifiState.Started? = null) {
    withContext(Dispatchers.Default) {
        waitWifiStateInner(boxId, expectedState)
    }
}
