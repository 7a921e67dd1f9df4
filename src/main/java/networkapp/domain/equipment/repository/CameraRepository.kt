/*
 * Declares suspend camera lookups keyed by uid; getCamera's nullable result lets a cameraId match
 * nothing.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.equipment.model.Camera

interface CameraRepository {

    // Cameras
    suspend fun getCameras(uid: String): List<Camera>
    suspend fun getCamera(uid: String, cameraId: String): Camera?
}
