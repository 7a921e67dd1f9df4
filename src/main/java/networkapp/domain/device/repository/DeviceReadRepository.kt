package networkapp.domain.device.repository

import networkapp.domain.device.model.DeviceRead

/**
 * Interface for manage device read status
 *
 */
interface DeviceReadRepository {
    /**
     * Set user list of read devices
     *
     * @param userId the current user id
     * @param device the device read entry
     */
    suspend fun setDeviceRead(userId: String, device: DeviceRead?)

    /**
     * Get user list of read devices
     *
     * @param userId the current user id
     * @param deviceId the current device id
     */
    suspend fun getDeviceRead(userId: String, deviceId: String?): DeviceRead?

    /**
     * Set last check value
     *
     * @param userId the current user id
     * @param date value as a date
     */
    suspend fun setLastCheckDate(userId: String?, date: Long)

    /**
     * Get last check value
     *
     * @param userId the current user id
     * @return date as a date
     */
    suspend fun getLastCheckDate(userId: String): Long
}
