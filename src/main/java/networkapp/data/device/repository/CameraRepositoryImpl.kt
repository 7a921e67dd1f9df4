/*
 * Fetches cameras for a box through a service built from that box's stored configuration. Each API
 * camera becomes a domain camera that carries only id, LAN browser id and name.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import networkapp.domain.equipment.model.Camera as DomainCamera

class CameraRepositoryImpl(val preferences: FbxConfigurationRepository) {

    /**
     * Each call builds a service from the box's stored configuration; status is always UNKNOWN and
     * access point, addresses and down time stay null.
     */
    suspend fun getCamera(boxUid: String, cameraId: String): DomainCamera =
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxUid)).getCamera(cameraId).exec().let {
            DomainCamera(
                id = it.id, lanBrowserId = it.lanGid, name = it.name,
                status = DomainCamera.Status.UNKNOWN, accessPoint = null, macAddress = null,
                ipv4 = null, ipv6 = null, downTime = null,
            )
        }


    /**
     * Applies the same field mapping as getCamera to every camera the box returns, so an empty
     * response gives an empty list.
     */
    suspend fun getCameras(boxUid: String): List<DomainCamera> =
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxUid)).getCameras().exec().map {
            DomainCamera(
                id = it.id, lanBrowserId = it.lanGid, name = it.name,
                status = DomainCamera.Status.UNKNOWN, accessPoint = null, macAddress = null,
                ipv4 = null, ipv6 = null, downTime = null,
            )
        }
}
