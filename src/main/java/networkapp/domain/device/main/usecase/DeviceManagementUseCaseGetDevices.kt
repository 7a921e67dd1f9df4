/*
 * Builds the device list for a box by loading hosts, guests, Wake-on-LAN status and blocking state
 * concurrently, merging them into one entry per device id, and adding per-device flags and display
 * settings. The blocking state is awaited first because it decides whether MAC filter devices join
 * the merge. The merged list is sorted by primary name before flags are set.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.main.model.Device.ConnectivityStatus
import networkapp.domain.device.main.model.DeviceBlockingState
import networkapp.domain.device.main.model.DeviceCollection
import networkapp.domain.device.main.model.DeviceSortType
import networkapp.domain.equipment.usecase.DeviceFilter

/**
 * Retrieves the devices of the given box together with their display settings.
 */
suspend fun DeviceManagementUseCase.getDeviceCollection(boxId: String): DeviceCollection = coroutineScope {
    val hostListAsync = async { HostListLoader(this@getDeviceCollection, boxId).load() }
    val guestListAsync = async { GuestListLoader(this@getDeviceCollection, boxId).load() }
    val wolEnabledAsync = async { WolEnabledLoader(this@getDeviceCollection, boxId).load() }
    val deviceBlockingStateAsync = async { getDeviceBlockingState(boxId) }
    val deviceBlockingState = deviceBlockingStateAsync.await()
    with(deviceBlockingState as? DeviceBlockingState.Available) {
        // Known MAC filter devices are added only when the state is Available and enabled;
        // otherwise this is empty.
        val availableDevices = this?.takeIf{ it.isEnabled }?.devices?.mapNotNull { (it as? MacFilterDevice.Known)?.device }.orEmpty()
        val hostList = DeviceFilter.filter(hostListAsync.await())
        val guestListList = guestListAsync.await()
        // Guests join only while Reachable, whereas hosts go through DeviceFilter instead.
        val guestListConnected = guestListList.filter { it.status is ConnectivityStatus.Reachable }
        val list = guestListConnected + hostList + availableDevices
        // Entries from different sources that share an id collapse into one group.
        val groupMac = list.groupBy { device -> device.id }
        groupMac.map { (mac, devices) ->
            val deviceBlocked = devices.firstOrNull { it.status is ConnectivityStatus.Blocked }
            // A Blocked entry wins outright; otherwise the entry whose Reachable connections have
            // the latest lastActivity is kept, e.g. 250 beats 100, and an entry with none counts
            // as 0.
            deviceBlocked ?: devices.maxBy { it.level3Connect.mapNotNull { it.status as? ConnectivityStatus.Reachable }.map { it.lastActivity }.maxOrNull() ?: 0L }
        }
    }.sortedBy { it.primaryName }.map { device ->
        val isNew = isDeviceNew(boxId, device)
        // The first call suspends until the Wake-on-LAN result arrives; later calls return the
        // same value.
        val wolEnabled = wolEnabledAsync.await()
        val canWakeOnLan = canDeviceWakeUp(wolEnabled, device)
        device.copy(isNew = isNew, canWakeOnLan = canWakeOnLan, canBeBlocked = canBeBlocked(device, deviceBlockingState))
    }.let { devices ->
        val sectionCollapseStatus = deviceSettingsRepository.getDeviceSettings(boxId).sectionCollapseStatus
        val appSettings = deviceSettingsRepository.getAppSettings()
        // Any unrecognised sort string falls back to NAME.
        val sortType = with(appSettings.deviceSortType) {
            when (this) {
                "device-type" -> DeviceSortType.DEVICE_TYPE
                "conn-type" -> DeviceSortType.CONNEXION_TYPE
                "first-conn" -> DeviceSortType.FIRST_CONNECTION
                "name" -> DeviceSortType.NAME
                "disconnection" -> DeviceSortType.DISCONNECTION
                else -> DeviceSortType.NAME
            }
        }
        DeviceCollection(devices, sectionCollapseStatus, deviceBlockingState, sortType)
    }
}
