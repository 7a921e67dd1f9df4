/*
 * Updates a camera's status and access point from the LAN browser's device, or returns null if
 * lookup fails.
 */
package networkapp.domain.equipment.usecase

import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Camera

internal suspend inline fun EquipmentUseCase.cameraWithStatus(boxId: String, camera: Camera): Camera? {
    return try {
        // A null lanBrowserId throws here and ends as null.
        val device = lanBrowser.getDevice(boxId, "pub", camera.lanBrowserId!!)
        camera.copy(
            status = if (device.status is Device.ConnectivityStatus.Reachable) Camera.Status.CONNECTED else Camera.Status.DISCONNECTED,
            accessPoint = device.accessPoint
        )
    } catch (ignore: Exception) {
        null
    }
}
