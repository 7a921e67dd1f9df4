/*
 * Polls a box's wifi state every 2000 ms, with the first read only after the first delay, until it
 * equals the expected started state. If polling stops on any other state, it throws
 * WifiStateChangeException.
 */
package networkapp.domain.network.usecase

import android.util.Log
import common.domain.error.model.WifiStateChangeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import networkapp.domain.network.model.WifiState

internal class WaitWifiStateLoop(
    private val wifiUseCase: WifiUseCase,
    private val boxId: String,
    private val expectedState: WifiState.Started,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var state: WifiState? = null
        // Keeps polling while the box is still starting or scanning for DFS channels.
        do {
            delay(2000L)
            // A failed read is logged under the scope's class name and becomes null. Null is
            // neither DfsScan nor Starting, so the loop ends and the check below throws.
            state = try {
                wifiUseCase.getWifiState(boxId)
            } catch (e: Exception) {
                Log.w(scope.javaClass.simpleName, e.message.toString())
                null
            }
        } while (state != expectedState && (state is WifiState.DfsScan || state is WifiState.Starting))
        if (state != expectedState) throw WifiStateChangeException("Wifi State change error")
    }
}
