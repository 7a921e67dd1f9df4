package networkapp.domain.device.main.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.notification.model.PushNotificationType
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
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

class DeviceManagementUseCase(
    private val repository: LanRepositoryImpl,
    private val macFilterRepository: MacFilterRepositoryImpl,
    private val deviceReadRepository: DeviceReadRepositoryImpl,
    private val profileRepository: ProfileRepositoryImpl,
    private val deviceSettingsRepository: AppConfigurationRepository,
    private val lanRepository: LanRepositoryImpl,
    private val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
    private val boxRepository: BoxRepositoryImpl,
    private val userBehaviorRepository: UserBehaviorRepositoryImpl,
    private val networkPushNotificationUseCase: NetworkPushNotificationUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val equipmentUseCase: EquipmentUseCase,
    private val macFilterStatsUseCase: AnalyticsMacFilterUseCase
) {
    suspend fun getDeviceBlockingState(boxId: String) =
        withContext(Dispatchers.IO) {
            macFilterRepository.getFilterType(boxId)
        }.let { type ->

            macFilterStatsUseCase.setMacFilterState(type)

            when (type) {
                MacFilterType.WHITELIST, MacFilterType.BLACKLIST -> {

                    // Profiles are offered only while the suggestion is not dismissed and the box
                    // has no profiles. If profiles exist, the dismissal is saved, so later calls
                    // stop at the first check and never fetch profiles again.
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

                    val filteredDevices = withContext(Dispatchers.IO) {
                        macFilterRepository.getFilteredDevices(boxId)
                    }

                    DeviceBlockingState.Available(
                        isWhitelistMode = type == MacFilterType.BLACKLIST,
                        areProfilesAvailable = areProfilesAvailable,
                        filteredDeviceList = filteredDevices.host[MacFilterType.BLACKLIST].orEmpty()
                    )
                }
                else -> DeviceBlockingState.Unavailable
            }
        }

    suspend fun getDevices(boxId: String) =
        withContext(Dispatchers.Default) {
            repository.getDevices(boxId)
        }.also { deviceCollection ->
            if (!deviceCollection.deviceList.any { it.isNew }) {
                // Set last check date to now
                val currentTime = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    deviceReadRepository.setLastCheckDate(boxId, currentTime)
                }
            }
        }

    suspend fun registerNewDeviceNotification(boxId: String) =
        NewDeviceMessage.run {
            networkPushNotificationUseCase.changeSubscription(
                boxId = boxId,
                pushType = PushNotificationType.Box.LanHost,
                isSubscribed = true
            )
            // The subscription is always changed first. The warning is returned only when more
            // than one box is registered.
            if (

                boxRepository.getBoxList().size > 1
            ) {
                WARN_MULTIBOX_NOTIFICATIONS
            } else {
                NONE
            }
        }

    suspend fun setDeviceBlocked(
        boxId: String,
        macAddress: String,
        host: String,
        blocked: Boolean
    ) {
        // This call also reports the filter state to analytics and may save the profile dismissal.
        // Blocking needs the Available state, and any other state ends in an
        // IllegalStateException.
        val filteringState = getDeviceBlockingState(boxId)

        if (filteringState is DeviceBlockingState.Available) {
            try {
                coroutineScope {
                    if (blocked) {
                        macFilterRepository.addHostToFilterAsync(boxId, macAddress, host)
                    } else {
                        macFilterRepository.removeHostFromFilterAsync(boxId, macAddress, filteringState.isWhitelistMode)
                    }
                }.await()
            } catch (apiException: Exception) {
                // A dropped connection does not count as a failure by itself. The code waits for
                // the box to come back, then compares the device's real status with the requested
                // one, and throws only if they differ. Any other exception is rethrown unchanged.
                if (apiException is ConnectException ||
                    apiException is IOException
                ) {
                    boxDiscoveryUseCase.waitBoxReachable(boxId)

                    // Check the device state once the box is reachable again
                    val updatedDevice = getDevice(boxId, macAddress, host)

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
     * The device is matched by host, not by MAC address. first throws NoSuchElementException when
     * no device has that id.
     */
    private suspend fun getDevice(boxId: String, macAddress: String, host: String): Device =
        coroutineScope {
            withContext(Dispatchers.Default) {
                repository.getDevices(boxId)
            }.deviceList.first { it.id == host }
        }

    /**
     * A device can be blocked only while filtering is available, and only if it is unreachable or
     * on Wi-Fi.
     */
    private fun canBeBlocked(device: Device, blockingState: DeviceBlockingState): Boolean =
        blockingState is DeviceBlockingState.Available &&
            (device.status is Device.ConnectivityStatus.Unreachable ||
                device.accessPoint?.connectionType == AccessPoint.ConnectionType.WIFI)

    /**
     * Wake-up is offered, when supported, for devices that are not reachable or are wired over
     * Ethernet.
     */
    private fun canDeviceWakeUp(isWakeUpSupported: Boolean, device: Device): Boolean =
        isWakeUpSupported &&
            (device.status !is Device.ConnectivityStatus.Reachable ||
                device.accessPoint?.connectionType == AccessPoint.ConnectionType.ETHERNET)

    /**
     * Returns null when no gateway has this id.
     */
    private suspend fun getDeviceGateway(boxId: String, gatewayId: String): Equipment.Gateway? =
        equipmentUseCase.getGateways(boxId).firstOrNull { it.id == gatewayId }

    private suspend fun isDeviceNew(boxId: String, device: Device): Boolean {
        val lastCheckDate = deviceReadRepository.getLastCheckDate(boxId)
        val lastReadDate = deviceReadRepository.getDeviceRead(boxId, device.id)?.lastReadDate ?: 0L
        // Devices first seen more than 30 days ago are never flagged as new
        val isOld = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - device.firstTimeReachable) > 30L
        // A device with no read record gets 0 as its read date. It is therefore new whenever it
        // first became reachable after the last check, provided a check date exists and the device
        // is under 30 days old.
        return lastReadDate < lastCheckDate && device.firstTimeReachable > lastCheckDate && !isOld
    }
}
