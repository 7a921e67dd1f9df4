/*
 * Builds the presentation camera from a domain camera. It links the camera to its gateway: the
 * first equipment in the given list whose id equals the uid of the camera's access point. The
 * access point, status and payload each go through their own mapper, and the id and live-feed flag
 * are copied as they are.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.home.details.camera.details.mapper.CameraToPresentation

class CameraEquipmentToPresentation(
    private val gateways: List<networkapp.presentation.common.model.Equipment>
) : Function1<Equipment.Station.Camera, networkapp.presentation.common.model.Equipment.Camera> {

    private val cameraMapper = CameraToPresentation()
    private val accessPointMapper = AccessPointDomainToPresentation()

    override fun invoke(camera: Equipment.Station.Camera): networkapp.presentation.common.model.Equipment.Camera {
        val accessPoint: networkapp.domain.common.model.AccessPoint? = camera.accessPoint
        // firstOrNull means duplicate ids resolve to the earliest entry in the list. When nothing
        // matches, peerEquipment is null.
        val gateway = gateways.firstOrNull { it.id == accessPoint?.uid }
        val presentationAccessPoint: AccessPoint? =
            accessPoint?.let(accessPointMapper::invoke)
        return networkapp.presentation.common.model.Equipment.Camera(
            id = camera.id,
            status = EquipmentStatusDomainToPresentation()(camera.state),
            payload = cameraMapper(camera.payload),
            isLiveFeedAppAvailable = camera.isLiveFeedAppAvailable,
            peerEquipment = gateway,
            accessPoint = presentationAccessPoint
        )
    }
}
