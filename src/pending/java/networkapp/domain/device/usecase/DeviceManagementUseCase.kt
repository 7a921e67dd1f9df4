/*
 * Builds the device list for one box. It starts four independent lookups at the same time, then
 * merges blocked, guest and host devices into one entry per id. Each entry is sorted by name and
 * flagged per device. The result is wrapped with the stored section collapse status, the blocking
 * state and the configured sort type.
 */
package networkapp.domain.device.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.model.Device
import networkapp.domain.device.model.DeviceBlockingState
import networkapp.domain.device.model.DeviceCollection
import networkapp.domain.device.model.DeviceSortType
import networkapp.domain.equipment.usecase.DeviceFilter

class DeviceManagementUseCase {
    /**
     * Récupère en parallèle les hôtes, les invités, l'état du Wake-on-LAN et l'état du blocage des appareils de la box.
     * Les appareils bloqués (si le blocage est actif), les invités joignables et les hôtes filtrés sont fusionnés,
     * dédoublonnés par identifiant, triés puis enrichis (nouvel appareil, réveil possible, blocage possible).
     */
    suspend fun getDevices(boxId: String): DeviceCollection =
        coroutineScope {

            // All four lookups start before any await, so they run concurrently; if one throws,
            // coroutineScope cancels the rest and rethrows.
            val deferredHostList = async { hostList(boxId = boxId) }
            val deferredGuestList = async { guestList(boxId = boxId) }
            val deferredWol = async { wolEnabled(boxId) }
            val deferredBlockingState = async { deviceBlockingState(boxId = boxId) }

            // Awaited first because the blocked list depends on it; later awaits on the same
            // Deferred return the same result without refetching.
            val blockingState = deferredBlockingState.await()

            val availableState = blockingState as? DeviceBlockingState.Available
            val blockedDevices = when {
                // A failed cast, a disabled state or any other variant all yield no blocked
                // devices; only Known entries with a non-null device contribute.
                availableState?.isEnabled == true -> {
                    availableState.devices
                        .filterIsInstance<MacFilterDevice.Known>()
                        .mapNotNull { it.device }
                }
                else -> emptyList()
            }

            val hosts = deferredHostList.await()

            val connectedDevices = DeviceFilter.filter(hosts)

            // Any guest whose status is not Reachable is dropped here.
            val guests = deferredGuestList.await().filter { device -> device.status is Device.ConnectivityStatus.Reachable }

            // Order decides ties: maxByOrNull keeps the first maximal element, so on equal
            // activity a guest beats a host, which beats a blocked copy.
            val wholeList = guests + connectedDevices + blockedDevices

            // Example: id X appears as a Reachable entry with lastActivity 500 and a Blocked
            // entry, so the Blocked one is kept; with none blocked, the highest Reachable
            // lastActivity wins, and an entry with no Reachable connection scores 0.
            val distinctDevices = wholeList
                .groupBy { device -> device.id }
                .mapNotNull { (_, list) ->
                    // Un appareil bloqué est prioritaire, sinon on garde le plus récemment actif
                    list.firstOrNull { device -> device.status is Device.ConnectivityStatus.Blocked }
                        ?: list.maxByOrNull { device ->
                            device.level3Connect
                                .map { it.status }
                                .filterIsInstance<Device.ConnectivityStatus.Reachable>()
                                .maxOfOrNull { it.lastActivity } ?: 0L
                        }
                }.sortedBy { device -> device.name }
                .map { device ->
                val isNew = isDeviceNew(boxId, device)
                // Awaited per device, but only the first call can suspend.
                val canWakeUp = canDeviceWakeUp(deferredWol.await(), device)

                device.copy(
                    isNew = isNew,
                    canWakeUp = canWakeUp,
                    canBeBlocked = canBeBlocked(device, deferredBlockingState.await())
                )
            }

            val sections = deviceSettingsRepository
                .getDeviceSettings(boxId)
                .sectionCollapseStatus

            val state = deferredBlockingState.await()

            // Any unrecognised stored value falls back to NAME.
            val sortType = when(deviceSettingsRepository.getAppSettings().deviceSortType) {
                "device-type" -> DeviceSortType.DEVICE_TYPE
                "conn-type" -> DeviceSortType.CONNEXION_TYPE
                "first-conn" -> DeviceSortType.FIRST_CONNECTION
                "name" -> DeviceSortType.NAME
                "disconnection" -> DeviceSortType.DISCONNECTION
                else -> DeviceSortType.NAME
            }

            DeviceCollection(
                deviceList = distinctDevices,
                sectionStatus = sections,
                blockingState = state,
                sortType = sortType
            )
        }
}
