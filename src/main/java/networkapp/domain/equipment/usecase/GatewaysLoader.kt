/*
 * Loads a box's gateways by fetching its server and its repeaters concurrently, logging any
 * failure as non-fatal and treating it as absent. The result is the server, when loaded, followed
 * by the repeaters after overrideStatusIfNeeded has adjusted them against that server.
 */
package networkapp.domain.equipment.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import networkapp.domain.equipment.model.Equipment

class GatewaysLoader(
    private val euc: EquipmentUseCase,
    private val boxId: String
) {
    /**
     * Declared on CoroutineScope so both async loads run as children of the caller's scope.
     */
    suspend fun CoroutineScope.load(): List<Equipment.Gateway> {
        val deferredServer = async {
            coroutineScope {
                try {
                    euc.serverUseCase.getServer(boxId)
                } catch (e: Exception) {
                    euc.debugRepository.logNonFatalException("Error loading equipment ${Equipment.Gateway.Server::class.simpleName}", e)
                    null
                }
            }
        }

        val deferredRepeaters = async {
            coroutineScope {
                try {
                    euc.getRepeaterEquipments(boxId)
                } catch (e: Exception) {
                    euc.debugRepository.logNonFatalException("Error loading equipment ${List::class.simpleName}", e)
                    null
                }
            }
        }

        // Awaited first because the repeater override needs the server, which is null if its load
        // failed.
        val server = deferredServer.await()

        // A repeater's copyState keeps it a repeater, so the overridden list still holds gateways.
        return listOfNotNull(server) +
                euc.overrideStatusIfNeeded(server, deferredRepeaters.await().orEmpty()).map { it as Equipment.Gateway }
    }
}
