/*
 * Records, for one device id, its last read date as a Long.
 */
package networkapp.domain.device.model

data class DeviceRead(
    val deviceId: String,
    val lastReadDate: Long
)
