/*
 * Reads and changes a box's LAN hosts and connection settings through the OS API, then turns the
 * replies into domain devices. Every call resolves its API from the configuration stored for
 * boxId. Device reads and the update fetch the host-type map alongside the host request and hand
 * the matching entry to LanHostToDevice. Changing Wake-on-LAN is a read-modify-write of the whole
 * connection configuration.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.requestdata.ConnectionConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.LanHostData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import networkapp.data.device.mapper.DeviceTypeCategoryToDomainType
import networkapp.data.device.mapper.LanHostToDevice
import networkapp.data.device.mapper.LanHostTypeToDomainType
import networkapp.data.device.mapper.LanInfosToDeviceInfo
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceUpdate

class LanRepositoryImpl(val preferences: FbxConfigurationRepository) {

    /**
     * Built from the same preferences; getTypes returns a map keyed by host type, and its values
     * may be null.
     */
    val deviceTypeRepositoryImpl = LanHostTypesHelper(preferences)

    /**
     * The API is looked up again on each call, so every method reads the current stored
     * configuration for that box.
     */
    fun api(boxId: String): EvlevelOsApi {
        return EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
    }

    suspend fun isWakeOnLanEnabled(boxId: String) =
        api(boxId).getConnectionConfiguration().exec().wol

    suspend fun enableWakeOnLan(boxId: String, isEnabled: Boolean) {
        // The current configuration is read first so the write sends back every other setting
        // unchanged and only wol differs.
        val currentConfig = api(boxId).getConnectionConfiguration().exec()
        val newConfig = currentConfig.copy(wol = isEnabled)
        // Fields are copied one by one, so a configuration field not listed here is left out of
        // the request.
        val requestData = ConnectionConfigurationData(
            ping = newConfig.ping,
            remoteAccess = newConfig.remoteAccess,
            remoteAccessPort = newConfig.remoteAccessPort,
            httpsPort = newConfig.httpsPort,
            wol = newConfig.wol,
            adblock = newConfig.adblock,
            allowTokenRequest = newConfig.allowTokenRequest,
        )
        api(boxId).setConnectionConfiguration(requestData).exec()
    }

    /**
     * A null map entry still yields a HostType, with a null name and icon and the mappers given
     * null type and category.
     */
    suspend fun getDeviceTypes(boxId: String) = deviceTypeRepositoryImpl.getTypes(boxId).values.map { deviceType ->
        Device.HostType(
            LanHostTypeToDomainType.invoke(deviceType?.type),
            deviceType?.name,
            deviceType?.icon,
            DeviceTypeCategoryToDomainType.invoke(deviceType?.category),
        )
    }

    suspend fun getDevices(boxId: String, lanInterface: String) = withContext(Dispatchers.IO) {
        // The type lookup runs concurrently with the host request; if getLanHosts throws, the
        // scope cancels it.
        val types = async { deviceTypeRepositoryImpl.getTypes(boxId) }
        val hosts = api(boxId).getLanHosts(lanInterface).exec()
        val hostTypes = types.await()
        // One mapper serves every host; a host whose type is missing from the map gets null as its
        // type entry.
        val toDevice = LanHostToDevice()
        hosts.map { host ->
            toDevice.invoke(host, hostTypes[host.hostType])
        }
    }

    suspend fun getDevice(boxId: String, lanInterface: String, deviceId: String) = withContext(Dispatchers.IO) {
        val types = async { deviceTypeRepositoryImpl.getTypes(boxId) }
        val host = api(boxId).getLanHost(lanInterface, deviceId).exec()
        val toDevice = LanHostToDevice()
        // The type map is awaited only after the single host has arrived.
        toDevice.invoke(host, types.await()[host.hostType])
    }

    suspend fun getConnectedDevices(boxId: String) = withContext(Dispatchers.IO) {
        // The mapper object is passed as a function reference to convert each browser entry.
        LanInfosToDeviceInfo.let { toDeviceInfo ->
            api(boxId).getLanBrowserInfos().exec()
                .map(toDeviceInfo::invoke)
        }
    }

    suspend fun removeDevice(boxId: String, lanInterface: String, deviceId: String) = withContext(Dispatchers.IO) {
        api(boxId).deleteLanHost(lanInterface, deviceId).exec()
    }

    suspend fun updateDevice(boxId: String, lanInterface: String, updatedDevice: DeviceUpdate) =
        withContext(Dispatchers.IO) {
            // Started before the edit so the type lookup overlaps the network write.
            val types = async { deviceTypeRepositoryImpl.getTypes(boxId) }

            val lanHostData = updatedDevice.run {
                LanHostData(
                    id,
                    primaryName,
                    // Domain types are matched in their declaration order; the last two have no box equivalent
                    when (type.ordinal) {
                        0 -> LanHost.Type.workstation
                        1 -> LanHost.Type.laptop
                        2 -> LanHost.Type.smartphone
                        3 -> LanHost.Type.tablet
                        4 -> LanHost.Type.printer
                        5 -> LanHost.Type.vg_console
                        6 -> LanHost.Type.television
                        7 -> LanHost.Type.nas
                        8 -> LanHost.Type.car
                        9 -> LanHost.Type.watch
                        10 -> LanHost.Type.light
                        11 -> LanHost.Type.outlet
                        12 -> LanHost.Type.appliances
                        13 -> LanHost.Type.thermostat
                        14 -> LanHost.Type.shutter
                        15 -> LanHost.Type.ip_camera
                        16 -> LanHost.Type.ip_phone
                        17 -> LanHost.Type.evlevel_player
                        18 -> LanHost.Type.networking_device
                        19 -> LanHost.Type.multimedia_device
                        20, 21 -> LanHost.Type.other
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            // The id inside the request data also selects the host to edit, and the box's reply is
            // what gets converted.
            val host = api(boxId).editLanHost(lanInterface, lanHostData.id, lanHostData).exec()
            val toDevice = LanHostToDevice()
            toDevice.invoke(host, types.await()[host.hostType])
        }
}
