/*
 * Builds camera equipment models for a box by combining the camera record, the LAN device linked
 * to it, whether the security app is installed and the main line connection status. getCamera
 * fetches the camera, enriches it through fillCameraNetworkInfo, derives an initial status and
 * then passes it with the main line state through the mapper. cameraFlow repeats getCamera on a
 * schedule, and forgetCamera removes the camera's linked LAN device.
 */
package networkapp.domain.equipment.usecase

import android.util.Log
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import networkapp.data.device.repository.CameraRepositoryImpl
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.mapper.ConnectivityAllowedToEquipmentStatusMapper
import networkapp.domain.equipment.model.Camera
import networkapp.domain.equipment.model.Equipment

class CameraUseCase(
    private val cameraRepo: CameraRepositoryImpl,
    private val lanRepo: LanRepositoryImpl,
    private val networkRepo: WanRepositoryImpl,
    val brandApplicationsRepository: BrandApplicationRepositoryImpl
) {

    /**
     * Each emission is a full getCamera call, so every tick fetches the camera, the LAN device,
     * the app info and the main line status again.
     */
    fun cameraFlow(
        boxId: String,
        cameraId: String,
        initialDelay: Boolean
    ): Flow<Equipment.Station.Camera> = flow {
        // Polls the camera every 5 seconds; errors are rethrown to the collector
        periodicEmit(5000L, initialDelay, { throw it }) {
            getCamera(boxId, cameraId)
        }
    }

    suspend fun forgetCamera(boxId: String, cameraId: String) {
        // The camera is fetched fresh to read its lanBrowserId; when that id is null nothing is
        // removed and the call returns without error.
        cameraRepo.getCamera(boxId, cameraId).lanBrowserId?.let { id ->
            lanRepo.removeDevice(boxId, "pub", id)
        }
    }

    suspend fun getCamera(
        boxId: String,
        cameraId: String
    ): Equipment.Station.Camera =
        cameraRepo.getCamera(boxId, cameraId).let { camera ->
            val cameraNetInfo = fillCameraNetworkInfo(boxId, camera)
            val app = brandApplicationsRepository.getApp(BrandAppInfo.Type.SECURITY)
            // Any camera status other than CONNECTED or DISCONNECTED becomes UNKNOWN; if no LAN
            // device was found, this is the status the repository returned.
            val initialStatus = when (cameraNetInfo.status) {
                Camera.Status.CONNECTED -> Equipment.Status.CONNECTED
                Camera.Status.DISCONNECTED -> Equipment.Status.DISCONNECTED
                else -> Equipment.Status.UNKNOWN
            }
            Equipment.Station.Camera(
                id = cameraNetInfo.id,
                state = initialStatus,
                payload = cameraNetInfo,
                isLiveFeedAppAvailable = app.isInstalled
            )
        }.let { initialCamera ->
            withContext(Dispatchers.Default) {
                // The async is awaited right away, so the main line lookup runs after the camera
                // lookups rather than alongside them.
                val mainLineStatus = async {
                    networkRepo.getMainLineConnectionStatus(boxId)
                }
                val mapper = ConnectivityAllowedToEquipmentStatusMapper()
                // The final state is whatever the mapper returns for the main line state together
                // with the initial state.
                initialCamera.copy(
                    state = mapper.invoke(mainLineStatus.await().state, initialCamera.state)
                )
            }
        }

    private suspend fun fillCameraNetworkInfo(boxId: String, camera: Camera): Camera {
        val device: Device? = camera.lanBrowserId?.let { id ->
            coroutineScope {
                // A failed device lookup is logged and treated as no device, so getCamera still
                // returns the unenriched camera instead of failing.
                try {
                    lanRepo.getDevice(boxId, "pub", id)
                } catch (e: Exception) {
                    Log.d("CameraUseCase", "Camera not connected on interface $id", e)
                    null
                }
            }
        }
        // This also covers a camera with no lanBrowserId.
        if (device == null) return camera
        // Only a Reachable device counts as connected; every other connectivity status becomes
        // DISCONNECTED.
        val status = if (device.status is Device.ConnectivityStatus.Reachable) {
            Camera.Status.CONNECTED
        } else Camera.Status.DISCONNECTED
        // The last reachable time is kept only when the device is unreachable, so a connected
        // camera has no downTime. Only the first IPv4 and the first IPv6 address are used, and
        // each is null when none is listed.
        return camera.copy(
            status = status,
            accessPoint = device.accessPoint,
            macAddress = device.level2Identifier.value,
            ipv4 = device.level3Connect.firstOrNull { it.addressFormat == Device.Level3Connectivity.AddressFormat.IPV4 }?.address,
            ipv6 = device.level3Connect.firstOrNull { it.addressFormat == Device.Level3Connectivity.AddressFormat.IPV6 }?.address,
            downTime = device.lastTimeReachable.takeIf { status == Camera.Status.DISCONNECTED }
        )
    }

}
