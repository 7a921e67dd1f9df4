/*
 * Records a device id together with a last read date held as a Long.
 */
package networkapp.domain.device.main.model

data class DeviceRead(val deviceId: String, val lastReadDate: Long)
