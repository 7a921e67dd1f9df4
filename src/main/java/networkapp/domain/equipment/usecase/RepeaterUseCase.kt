/*
 * Supplies repeater data both as one-shot suspend calls and as polling flows built on
 * periodicEmit. connectedDeviceFlow repeats getConnectedDevices, which turns any failure into an
 * empty list. getConfigurationFlow repeats getRepeater, which catches none of its own exceptions.
 * getRepeater requests the main-line status and the repeater in parallel, then merges both into
 * one equipment value.
 */
package networkapp.domain.equipment.usecase

import android.util.Log
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.data.wdo.repositories.WdoRepositoryImpl
import networkapp.domain.equipment.mapper.ConnectivityAllowedToEquipmentStatusMapper
import networkapp.domain.equipment.mapper.RepeaterToEquipmentMapper

class RepeaterUseCase(
    val repeaterRepo: RepeaterRepositoryImpl,
    val wdoRepository: WdoRepositoryImpl,
    val networkRepo: WanRepositoryImpl
) {

    // Polls the repeater's connected devices every 5 seconds
    fun connectedDeviceFlow(boxId: String, repeaterId: String, initialDelay: Boolean) = flow {
        // The error lambda rethrows whatever it receives instead of handling it.
        periodicEmit(
            5000L,
            initialDelay,
            { throw it },
            { getConnectedDevices(boxId, repeaterId) }
        )
    }

    // Polls the repeater configuration every 5 seconds
    fun getConfigurationFlow(boxId: String, repeaterId: String) = flow {
        // Unlike connectedDeviceFlow, this flow exposes no initial-delay option, so the flag is
        // fixed to false.
        periodicEmit(
            5000L,
            false,
            { throw it },
            { getRepeater(boxId, repeaterId) }
        )
    }

    suspend fun getConnectedDevices(boxId: String, accessPointId: String) =
        try {
            coroutineScope {
                DeviceFilter.filter(repeaterRepo.getHosts(boxId, accessPointId), accessPointId)
            }
        } catch (e: Exception) {
            Log.w(javaClass.simpleName, "Couldn't retrieve repeater connected devices")
            // A failed host fetch or filter step yields an empty list, so callers cannot tell an
            // error from a repeater with no devices.
            emptyList()
        }

    // Fetches the repeater and the main line status concurrently, then derives the repeater status
    suspend fun getRepeater(boxId: String, repeaterId: String) =
        withContext(Dispatchers.Default) {
            val connectionStatus = async { networkRepo.getMainLineConnectionStatus(boxId) }
            val deferredRepeater = async { repeaterRepo.getRepeater(boxId, repeaterId) }
            // A null repeater throws here, which also cancels the still-running status request,
            // because both belong to this withContext scope.
            val repeater = deferredRepeater.await()
                ?: throw IllegalStateException("RepeaterUseCase : repeater shouldn't be null")
            val equipment = RepeaterToEquipmentMapper().invoke(repeater)
            val mapper = ConnectivityAllowedToEquipmentStatusMapper()
            // copy keeps every mapped field and replaces only state, which is derived from the
            // main-line connection state and the repeater's own mapped state.
            equipment.copy(state = mapper.invoke(connectionStatus.await().state, equipment.state))
        }
}
