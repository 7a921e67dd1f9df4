package networkapp.domain.setup.repositories

import java.io.Serializable

import networkapp.domain.setup.model.DeviceAppend
import networkapp.domain.setup.model.DeviceAppendModel
import networkapp.domain.setup.model.SetupDeviceType

/**
 * Only addDevice may return null, so its callers must handle a missing result.
 */
interface WdoRepository {
    /**
     * Get setup issues for the given device type.
     */
    suspend fun getSetupIssues(boxId: String, deviceType: SetupDeviceType): Serializable

    /**
     * Some setup issues can be fixed automatically.
     * This method will fix these issues.
     */
    suspend fun fixSetupIssues(boxId: String): Long

    /**
     * Add a device to a evlevel.
     */
    suspend fun addDevice(boxId: String, model: DeviceAppendModel): DeviceAppend?

    /**
     * Remove a device from a evlevel.
     */
    suspend fun removeDevice(boxId: String, deviceId: String)
}
