/*
 * Converts a domain Camera into the parcelable presentation Camera by copying id and name,
 * building the connection through connectionMapper, and always filling a Details from the
 * downtime, MAC and IP fields.
 */
package networkapp.presentation.home.details.camera.details.mapper

import networkapp.domain.equipment.model.Camera
import networkapp.presentation.home.details.camera.details.model.Camera.Details
import networkapp.presentation.home.details.common.mapper.AccessPointToNetworkConnectionMapper
import networkapp.presentation.home.details.camera.details.model.Camera as PresentationCamera

class CameraToPresentation : (Camera) -> PresentationCamera {

    val connectionMapper = AccessPointToNetworkConnectionMapper()

    override fun invoke(camera: Camera): PresentationCamera {
        // Only Status.CONNECTED gives true; every other status passes false to connectionMapper
        // along with the access point.
        val wired = camera.status == Camera.Status.CONNECTED
        return PresentationCamera(
            camera.id, camera.name, connectionMapper(camera.accessPoint, wired), Details(
                downTime = camera.downTime,
                macAddress = camera.macAddress,
                ipv4 = camera.ipv4,
                ipv6 = camera.ipv6
            )
        )
    }
}
