/*
 * Builds one WifiStatus for a box from two lookups that run at the same time: the global wifi
 * state from the repository and the wifi configuration for an optional repeater list.
 * GetWifiStatusOnDefault reuses the first class with no repeater list and runs it on
 * Dispatchers.Default.
 */
package networkapp.domain.network.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiStatus

/**
 * Fetches the [WifiGlobalState] and the [WifiConfigurationModel] concurrently
 * and combines them into a single [WifiStatus].
 */
internal class GetWifiStatusOuter(
    private val wifiUseCase: WifiUseCase,
    private val boxId: String,
    private val repeaterList: List<Repeater>?,
) : suspend (CoroutineScope) -> WifiStatus {
    override suspend fun invoke(scope: CoroutineScope): WifiStatus {
        // Both async blocks start before either is awaited, so the two requests overlap, and they
        // run as children of the passed scope rather than the caller's coroutine.
        val globalState = scope.async { wifiUseCase.repository.getWifiState(boxId) }
        val configuration = scope.async { wifiUseCase.getWifiConfiguration(boxId, repeaterList) }
        val state: WifiGlobalState = globalState.await()
        val model: WifiConfigurationModel = configuration.await()
        return WifiStatus(state, model)
    }
}

/**
 * Loads the [WifiStatus] of a box on [Dispatchers.Default], without a repeater list.
 */
internal class GetWifiStatusOnDefault(
    private val wifiUseCase: WifiUseCase,
    private val boxId: String,
) : suspend (CoroutineScope) -> WifiStatus {
    /**
     * The withContext block's own scope is passed in, so both async children inherit
     * Dispatchers.Default.
     */
    override suspend fun invoke(scope: CoroutineScope): WifiStatus =
        withContext(Dispatchers.Default) { GetWifiStatusOuter(wifiUseCase, boxId, null)(this) }
}
