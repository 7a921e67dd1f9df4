/*
 * Manages the devices of a box: it reads and marks device lists as checked, reports whether MAC
 * filtering allows blocking, changes a device's blocked state with recovery when the box drops off
 * the network, and stores per-box display preferences. Results come from the LAN, MAC filter,
 * read-state and settings repositories, with network reads moved onto Dispatchers.IO and list
 * building onto Dispatchers.Default. The detail, identification, flow and removal entry points
 * delegate to helpers that are given this instance. setDeviceBlocked calls getDeviceBlockingState
 * first, so a blocking change is only attempted while filtering is available.
 */
package networkapp.domain.device.main.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.notification.model.PushNotificationType
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.repository.DeviceReadRepositoryImpl
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.network.repository.MacFilterRepositoryImpl
import networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl
import networkapp.data.profile.repository.ProfileRepositoryImpl
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.model.AccessPoint
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.main.model.CollapsableDeviceSection
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceBlockingState
import networkapp.domain.device.main.model.NewDeviceMessage
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.usecase.EquipmentUseCase
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase

/**
 * repository and lanRepository have the same type, and getDevice reads through repository.
 */
class DeviceManagementUseCase(
    val repository: LanRepositoryImpl,
    val macFilterRepository: MacFilterRepositoryImpl,
    val deviceReadRepository: DeviceReadRepositoryImpl,
    val profileRepository: ProfileRepositoryImpl,
    val deviceSettingsRepository: AppConfigurationRepository,
    val lanRepository: LanRepositoryImpl,
    val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val userBehaviorRepository: UserBehaviorRepositoryImpl,
    val networkPushNotificationUseCase: NetworkPushNotificationUseCase,
    val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    val equipmentUseCase: EquipmentUseCase,
    val macFilterStatsUseCase: AnalyticsMacFilterUseCase
) {
    /**
     * Reads the filter type on IO and records it for analytics. Whitelist or blacklist yields
     * Available, whose isEnabled is true only for blacklist and whose devices are the blacklist
     * host entries, or an empty list when that key is absent. Any other type yields Unavailable.
     */
    suspend fun getDeviceBlockingState(boxId: String) =
        withContext(Dispatchers.IO) {
            macFilterRepository.getFilterType(boxId)
        }.let { type ->

            macFilterStatsUseCase.setMacFilterState(type)

            when (type) {
                MacFilterType.WHITELIST, MacFilterType.BLACKLIST -> {

                    // True only when the suggestion was never dismissed and the box has no
                    // profiles. If profiles exist, dismissal is saved as a side effect. For
                    // example, with dismissed false and two profiles, isEmpty is false,
                    // dismissed=true is written and the result is false. The next call stops at
                    // the first check without reading profiles.
                    val areProfilesAvailable = deviceSettingsRepository.getDeviceSettings(boxId).profileSuggestionDismissed.not() &&
                        profileRepository.getProfiles(boxId).let { profiles ->
                            (profiles.isEmpty()).also {
                                if (it.not()) {
                                    deviceSettingsRepository.getDeviceSettings(boxId)
                                        .copy(profileSuggestionDismissed = true)
                                        .update(deviceSettingsRepository.getBoxPreferences(boxId))
                                }
                            }
                        }

                    // Fetched for whitelist too, though only the blacklist entries are kept.
                    val filteredDevices = withContext(Dispatchers.IO) {
                        macFilterRepository.getFilteredDevices(boxId)
                    }

                    DeviceBlockingState.Available(
                        isEnabled = type == MacFilterType.BLACKLIST,
                        shouldSuggestProfile = areProfilesAvailable,
                        devices = filteredDevices.host[MacFilterType.BLACKLIST].orEmpty()
                    )
                }
                else -> DeviceBlockingState.Unavailable
            }
        }

    /**
     * The last check date moves forward only when nothing is new. isDeviceNew requires
     * firstTimeReachable to be after that date, so advancing it clears every new flag, while
     * leaving it keeps new devices flagged.
     */
    suspend fun getDevices(boxId: String) =
        withContext(Dispatchers.Default) {
            getDeviceCollection(boxId)
        }.also { deviceCollection ->
            if (!deviceCollection.deviceList.any { it.isNew }) {
                // Set last check date to now
                val currentTime = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    deviceReadRepository.setLastCheckDate(boxId, currentTime)
                }
            }
        }

    /**
     * Turns the LanHost push subscription on before choosing the message.
     */
    suspend fun registerNewDeviceNotification(boxId: String) =
        run {
            networkPushNotificationUseCase.changeSubscription(
                boxId = boxId,
                type = PushNotificationType.Box.LanHost,
                enabled = true
            )
            // Only two or more known boxes trigger the warning; zero or one gives NONE.
            if (

                boxRepository.getBoxList().size > 1
            ) {
                NewDeviceMessage.WARN_MULTI_BOX_NOTIFICATIONS
            } else {
                NewDeviceMessage.NONE
            }
        }

    /**
     * Throws IllegalStateException through error() when filtering is not Available, and rethrows
     * any non-IO failure.
     */
    suspend fun setDeviceBlocked(
        boxId: String,
        deviceId: String,
        lanInterface: String,
        blocked: Boolean
    ) {
        val filteringState = getDeviceBlockingState(boxId)

        if (filteringState is DeviceBlockingState.Available) {
            try {
                setDeviceBlockedNetworkFailure(this, boxId, lanInterface, deviceId, blocked, filteringState)
            } catch (apiException: Exception) {
                // ConnectException is itself an IOException, so any I/O failure is treated as the
                // box dropping off, and the outcome is checked once it is back.
                if (apiException is ConnectException ||
                    apiException is IOException
                ) {
                    boxDiscoveryUseCase.waitBoxReachable(boxId)

                    // Check the device state once the box is reachable again
                    val updatedDevice = getDevice(boxId, lanInterface, deviceId)

                    // The change counts as applied when the current status matches the request.
                    // For example, blocked=true with status Blocked returns normally. getDevice
                    // may still throw NoSuchElementException if the device is gone.
                    if (blocked != (updatedDevice.status == Device.ConnectivityStatus.Blocked)) {
                        throw Exception("Settings bevice block state to $blocked failed")
                    }
                } else {
                    throw apiException
                }
            }
        } else {
            error("Unable to block device when mac filtering is in state $filteringState")
        }
    }

    /**
     * Inside coroutineScope, the call returns only after every child coroutine started in that
     * scope completes.
     */
    suspend fun getDeviceDetails(boxId: String, lanInterface: String, deviceId: String) =
        coroutineScope { with(DeviceDetailsLoader(this@DeviceManagementUseCase, boxId, lanInterface, deviceId)) { load() } }

    /**
     * The flow is cold: nothing is requested until it is collected, and each collection runs the
     * emitter again.
     */
    fun deviceDetailsFlow(initialDelay: Boolean, boxId: String, lanInterface: String, deviceId: String) =
        flow { emitDeviceDetails(this@DeviceManagementUseCase, initialDelay, boxId, lanInterface, deviceId) }

    fun devicesFlow(initialDelay: Boolean, boxId: String) = flow { emitDevices(this@DeviceManagementUseCase, initialDelay, boxId) }

    fun deviceConnectedCountFlow(boxId: String) = flow { emitConnectedCount(this@DeviceManagementUseCase, boxId) }

    suspend fun removeDevice(boxId: String, lanInterface: String, deviceId: String) {
        // Wrapped in coroutineScope, so removal finishes, children included, before this function
        // returns.
        coroutineScope { removeDeviceFromBox(this@DeviceManagementUseCase, boxId, lanInterface, deviceId) }
    }

    suspend fun getDeviceIdentificationInfo(boxId: String, lanInterface: String, deviceId: String) =
        DeviceIdentificationLoader(this, boxId, lanInterface, deviceId).load()

    /**
     * Copies the stored map, sets one section's flag and writes back a copy of freshly read
     * settings, leaving the other sections untouched.
     */
    fun setSectionCollapsed(boxId: String, section: CollapsableDeviceSection, isCollapsed: Boolean) =
        deviceSettingsRepository.getDeviceSettings(boxId).sectionCollapseStatus.toMutableMap().apply {
            this[section] = isCollapsed
        }.let {
            deviceSettingsRepository
                .getDeviceSettings(boxId)
                .copy(sectionCollapseStatus = it)
                .update(deviceSettingsRepository.getBoxPreferences(boxId))
        }

    /**
     * The device is looked up in its interface's list. first throws NoSuchElementException when
     * no device has that id.
     */
    internal suspend fun getDevice(boxId: String, lanInterface: String, deviceId: String): Device =
        coroutineScope {
            // The full interface list is fetched and then filtered in memory.
            withContext(Dispatchers.Default) {
                repository.getDevices(boxId, lanInterface)
            }.first { it.id == deviceId }
        }

    /**
     * Requires Available filtering, and then either an Unreachable status or a Wi-Fi access point.
     * A reachable device on Ethernet or with no access point cannot be blocked.
     */
    internal fun canBeBlocked(device: Device, blockingState: DeviceBlockingState): Boolean =
        blockingState is DeviceBlockingState.Available &&
            (device.status is Device.ConnectivityStatus.Unreachable ||
                device.accessPoint?.type == AccessPoint.ConnectionType.WIFI)

    /**
     * When wake-up is supported, any status other than Reachable qualifies. A reachable device
     * qualifies only over Ethernet.
     */
    internal fun canDeviceWakeUp(isWakeUpSupported: Boolean, device: Device): Boolean =
        isWakeUpSupported &&
            (device.status !is Device.ConnectivityStatus.Reachable ||
                device.accessPoint?.type == AccessPoint.ConnectionType.ETHERNET)

    /**
     * Null when no gateway of the box has that id.
     */
    internal suspend fun getDeviceGateway(boxId: String, gatewayId: String): Equipment.Gateway? =
        equipmentUseCase.getGateways(boxId).firstOrNull { it.id == gatewayId }

    internal suspend fun isDeviceNew(boxId: String, device: Device): Boolean {
        val lastCheckDate = deviceReadRepository.getLastCheckDate(boxId)
        // A device with no read record counts as never read, with date 0.
        val lastReadDate = deviceReadRepository.getDeviceRead(boxId, device.id)?.lastReadDate ?: 0L
        // Devices first seen more than 30 days ago are never flagged as new
        val isOld = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - device.firstTimeReachable) > 30L
        // For example, with lastCheck=1000, no read record (0) and firstTimeReachable=2000 five
        // days ago, the result is 0<1000, 2000>1000 and not old, so the device is new.
        return lastReadDate < lastCheckDate && device.firstTimeReachable > lastCheckDate && !isOld
    }
}
