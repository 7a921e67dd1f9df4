/*
 * Builds the details of one device by running three loads at once in the caller's coroutine scope.
 * The blocking-state load starts first. Its pending result goes to the device load, and the
 * device's pending result goes to the gateway load. Each later load can then wait on the earlier
 * one inside the use case. All three are awaited and joined, along with a flag derived from the
 * loaded device.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import networkapp.domain.common.model.AccessPoint
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceDetails

internal class DeviceDetailsLoader(
    private val dmuc: DeviceManagementUseCase,
    private val boxId: String,
    private val lanInterface: String,
    private val deviceId: String,
) {
    @Suppress("DeferredResultUnused")
    suspend fun CoroutineScope.load(): DeviceDetails {
        val blockingState = async { dmuc.getDeviceBlockingState(boxId) }
        // Handing over deferred values instead of awaited ones lets all three loads start at once,
        // with no waiting here.
        val deviceDeferred = async { dmuc.loadDevice(boxId, lanInterface, deviceId, blockingState) }
        val gatewayDeferred = async { dmuc.loadGateway(boxId, deviceDeferred) }
        val device = deviceDeferred.await()
        val gateway = gatewayDeferred.await()
        val state = blockingState.await()
        // canBeIdentified is true only when the name is not custom and the device is reachable
        // over Wi-Fi, unreachable or blocked.
        return DeviceDetails(
            device = device,
            gateway = gateway,
            blockState = state,
            canBeIdentified = deviceDeferred.await().let { device ->
                !device.isPrimaryNameManual && device.let {
                    (it.accessPoint?.type == AccessPoint.ConnectionType.WIFI && it.status is Device.ConnectivityStatus.Reachable) ||
                            it.status is Device.ConnectivityStatus.Unreachable || it.status is Device.ConnectivityStatus.Blocked
                }
            }
        )
    }
}
