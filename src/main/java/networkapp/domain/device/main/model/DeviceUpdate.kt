/*
 * Carries a device id, a primary name and a Device.HostType.Type.
 */
package networkapp.domain.device.main.model

data class DeviceUpdate(val id: String, val primaryName: String, val type: Device.HostType.Type)
