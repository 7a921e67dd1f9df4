/*
 * Holds a device id together with a primary name and a host type.
 */
package networkapp.domain.device.model

data class DeviceUpdate(
    val id: String,
    val primaryName: String,
    val type: Device.HostType.Type
)
