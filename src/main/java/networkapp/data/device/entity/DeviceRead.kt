/*
 * Room row keyed by device and box, holding the last read date.
 */
package networkapp.data.device.entity

import androidx.room.Entity

@Entity(
    tableName = "device_read",
    primaryKeys = ["deviceId", "boxId"]
)
data class DeviceRead (
    val deviceId: String,
    val boxId: String,
    val lastReadDate: Long
)
