/*
 * Loads a box's Wi-Fi configuration and its repeaters concurrently, then adds the SSIDs of
 * enabled, connected repeaters and a weakest-encryption flag. Once the result is built, it
 * launches a tips subscription in the same scope without waiting for it, and failures there are
 * only logged.
 */
package networkapp.domain.network.usecase

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.equipment.model.Repeater.Status.CONNECTED
import networkapp.domain.network.model.WifiConfigurationModel

internal class WifiConfigurationBlock(
    private val wuc: WifiUseCase,
    private val boxId: String,
    private val repeaterList: List<Repeater>?,
) {
    suspend operator fun invoke(scope: CoroutineScope): WifiConfigurationModel {
        val wifiConfigurationCall = scope.async { wuc.repository.getWifiConfiguration(boxId) }
        val repeaters = scope.async {
            try {
                // A supplied list skips the repository, and a failed fetch becomes an empty list,
                // so the configuration still loads.
                repeaterList ?: wuc.repeaterRepository.getRepeaters(boxId)
            } catch (exception: Exception) {
                emptyList()
            }
        }

        // extendedSsids is null, not empty, when no repeater is enabled and connected; two such
        // repeaters with two fronthaul entries each give four SSIDs, duplicates kept.
        return wifiConfigurationCall.await()
            .copy(
                extendedSsids = repeaters.await()
                    .filter { repeater -> repeater.enabled && repeater.status == CONNECTED }.takeIf { repeaterList -> repeaterList.isNotEmpty() }
                    ?.let { repeaterList -> repeaterList.flatMapTo(arrayListOf()) { repeater -> repeater.fronthaul.map { it.ssid } } },
                canUseWeakestEncryption = repeaters.await().none { it.enabled },
            ).also { configuration ->
                // Subscribe to SSID-related tips based on configuration
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    Log.e("WifiUseCase", "Tips subscription failed: ${throwable.message}")
                }
                scope.launch(exceptionHandler) {
                    wuc.tipsUseCase.handleSsidTipSubscription(boxId, configuration)
                }
            }
    }
}
