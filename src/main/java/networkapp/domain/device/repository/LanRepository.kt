/*
 * Declares suspending LAN operations for device types, devices, connected devices, Wake-on-LAN,
 * updates and removal, each scoped by an app id.
 */
package networkapp.domain.device.repository

import networkapp.domain.device.model.ConnectedDevice
import networkapp.domain.device.model.Device
import networkapp.domain.device.model.DeviceUpdate

interface LanRepository {
    suspend fun getDeviceTypes(appId: String): Map<String, String>?

    suspend fun getDevices(appId: String, access: String): MutableList<Device>

    /**
     * Returns a non-null device, whereas updateDevice's result type allows null.
     */
    suspend fun getDevice(appId: String, access: String, id: String): Device

    suspend fun getConnectedDevices(appId: String): List<ConnectedDevice>?

    suspend fun isWakeOnLanEnabled(appId: String): Boolean?

    suspend fun enableWakeOnLan(appId: String, boolean: Boolean)

    /**
     * Takes the device id together with a DeviceUpdate holding the changes to apply.
     */
    suspend fun updateDevice(appId: String, accessToken: String, deviceId: String, deviceUpdate: DeviceUpdate): Device?

    suspend fun removeDevice(appId: String, accessToken: String, mac: String)

    suspend fun wakeUpDevice(appId: String, accessToken: String): Any?
}
