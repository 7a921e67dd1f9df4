/*
 * Backs the device list screen of one box: it turns a stream of device lists into LiveData, keeps
 * collapse and sort state in step with stored settings, and sends one-shot navigation events.
 * setDeviceFlow starts collection, and each emission goes through onDeviceList. The first emission
 * also decides whether to suggest new-device notifications. User actions then edit the cached
 * DeviceList copy, save the change through DeviceManagementUseCase and its repositories, and
 * publish a new copy. Actions that need another screen emit a Route through a SingleLiveEvent, and
 * some clicks and displays are also reported to analytics.
 */
package networkapp.presentation.device.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions
import common.domain.image.usecase.ImageUseCase
import common.domain.notification.model.PushNotificationType
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarTooltip

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.analytics.featured.AnalyticsNewFeatures
import networkapp.domain.common.model.NewFeatures
import networkapp.domain.common.usecase.NewFeaturesUseCase
import networkapp.domain.device.main.model.CollapsableDeviceSection
import networkapp.domain.device.main.model.NewDeviceMessage
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.device.common.mapper.CollapsedSectionsToPresentation
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.device.list.model.NewDeviceListMessage
import networkapp.domain.device.main.model.DeviceSortType as DeviceSort

class DeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase,
    private val useCase: DeviceManagementUseCase,
    private val newFeatureUseCase: NewFeaturesUseCase,
    private val statsNewFeatureUseCase: AnalyticsNewFeatures
) : RequestStatusViewModel(null), ImageManagerViewModel {

    companion object {
        /**
         * Milliseconds to wait before routing to the enable-notifications prompt; the multi-box
         * warning is routed with no delay.
         */
        private const val MESSAGE_DELAY = 800L
    }

    // Read from the saved state, under the name given by @ViewModelArgument or the property name
    internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate lambda runs on every read of boxId, so each access reads savedStateHandle
        // again. A missing argument throws IllegalArgumentException here.
        requireNotNull(savedStateHandle.get<String>(name)) { "Missing argument ${property.name}" }
    }
    /**
     * Properties initialise in declaration order, so boxId is read during construction and a
     * missing box argument fails the constructor.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _deviceList = MutableLiveData<DeviceList>()
    val deviceList: LiveData<DeviceList> = _deviceList

    /**
     * One-shot events, so an observer that subscribes again does not replay a navigation it has
     * already handled.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _highlightFeature = SingleLiveEvent<Unit>()
    val highlightFeature: LiveData<Unit> = _highlightFeature

    private fun onDeviceList(list: DeviceList?) {
        if (_deviceList.value == null) {
            // The prompt is only chosen when all three checks pass: the subscription prompt was
            // never shown, LanHost is not among the offline subscriptions, and the device category
            // has been displayed at least 15 times. getValue throws if the map has no DEVICE
            // entry.
            val notificationType = PushNotificationType.Box.LanHost
            val notificationSettingsRepository = useCase.boxNotificationSettingsRepository
            // Suggest the new device notifications once the device screen has been shown often enough
            val message = if (!notificationSettingsRepository.isSubscriptionDisplayed(notificationType) &&
                !notificationSettingsRepository.loadOfflineNotificationSubscriptions(boxId).contains(notificationType) &&
                useCase.userBehaviorRepository.getCategoriesDisplayed().getValue(UniverseCategory.DEVICE) >= 15
            ) {
                // A box with no API version is compared as UNSET_API_VERSION, so the prompt is
                // only offered when the version reaches the notification minimum.
                val apiVersion = useCase.boxRepository.getBox(boxId).apiVersion ?: ApiVersion.UNSET_API_VERSION
                if (apiVersion >= MinApiVersions.NOTIFICATIONS_PASSWORD_RESET_LAN_HOST) {
                    NewDeviceMessage.ENABLE_NOTIFICATIONS
                } else {
                    NewDeviceMessage.NONE
                }
            } else {
                NewDeviceMessage.NONE
            }
            // Runs while no list has been published yet. A null emission leaves the value unset,
            // so the next emission repeats this check.
            onNewDeviceMessage(message)
        }

        // Only a non-null list replaces the current one and calls setDone; a null emission keeps
        // whatever list is already shown.
        list?.let {
            _deviceList.value = it
            setDone()
        }
    }

    private fun onNewDeviceMessage(message: NewDeviceMessage) {
        when (message) {
            // NONE maps to null, so nothing is launched and no route is emitted.
            NewDeviceMessage.NONE -> null
            NewDeviceMessage.ENABLE_NOTIFICATIONS -> NewDeviceListMessage.EnableNotifications
            NewDeviceMessage.WARN_MULTI_BOX_NOTIFICATIONS -> NewDeviceListMessage.WarnMultiBoxNotifications
        }?.let {
            // Launched in viewModelScope, so the pending delay is cancelled if the ViewModel is
            // cleared before it ends.
            viewModelScope.launch {
                when (it) {
                    NewDeviceListMessage.EnableNotifications -> {
                        delay(MESSAGE_DELAY)
                        _route.value = Route.EnableNewDeviceNotificationMessage(boxId)
                    }
                    NewDeviceListMessage.WarnMultiBoxNotifications -> {
                        _route.value = Route.WarnMultiBoxNotificationMessage(boxId)
                    }
                }
            }
        }
    }

    /**
     * Collecting a StateFlow never completes on its own, so each call adds a collector that lives
     * until viewModelScope is cancelled.
     */
    fun setDeviceFlow(devices: StateFlow<DeviceList?>) {
        viewModelScope.launch {
            // A StateFlow delivers its current value at once, so the first-list message check runs
            // as soon as collection starts.
            devices.collect(::onDeviceList)
        }
    }

    fun onDeviceClicked(id: String) {
        // Does nothing before a list exists or when no device has this id.
        _deviceList.value?.let { list ->
            list.devices.firstOrNull { it.id == id }?.let {
                _route.value = Route.Details(boxId, it.id, it.lanInterface)
            }
        }
    }

    fun onForceBandButtonClicked() {
        _route.value = Route.ForceBand(boxId)
    }

    fun onHeaderClicked(status: Device.Status) {
        _deviceList.value?.let { list ->
            val items = list.statusMap.toMutableMap()
            // Flips the stored flag, and a status with no entry becomes true. For example,
            // CONNECTED=true becomes false, and an absent DISCONNECTED becomes true.
            val isShown = items[status]?.let { !it } ?: true
            items[status] = isShown

            // A fresh HashMap inside a copied DeviceList gives observers a new object rather than
            // a mutated one.
            _deviceList.value?.let { _deviceList.value = it.copy(statusMap = HashMap(items)) }
            val section = when (status) {
                Device.Status.BLOCKED -> CollapsableDeviceSection.BLOCKED
                Device.Status.DISCONNECTED -> CollapsableDeviceSection.DISCONNECTED
                Device.Status.CONNECTED -> CollapsableDeviceSection.CONNECTED
            }
            // The same flag is saved per box as the section's collapsed state, so it survives
            // later reloads.
            useCase.setSectionCollapsed(boxId, section, isShown)
        }
    }

    fun onSortClick() {
        // With no list loaded yet, the sort picker is not opened.
        _deviceList.value?.let { list ->
            _route.value = Route.ShowSort(list.sortType)
        }
    }

    fun onSortTypePicked(result: PickerResult<DeviceSortType>) {
        // Only a single pick is applied; a cancelled or multiple result changes nothing.
        when (result) {
            is PickerResult.Cancelled -> Unit
            is PickerResult.Single -> {
                val sortType = when (result.value) {
                    DeviceSortType.NAME -> DeviceSort.NAME
                    DeviceSortType.DEVICE_TYPE -> DeviceSort.DEVICE_TYPE
                    DeviceSortType.CONNEXION_TYPE -> DeviceSort.CONNEXION_TYPE
                    DeviceSortType.FIRST_CONNECTION -> DeviceSort.FIRST_CONNECTION
                    DeviceSortType.DISCONNECTION -> DeviceSort.DISCONNECTION
                }
                val settingsRepository = useCase.deviceSettingsRepository
                // The sort is stored in the app settings as a string key, not as the enum.
                val sortTypeValue = when (sortType) {
                    DeviceSort.NAME -> "name"
                    DeviceSort.DEVICE_TYPE -> "device-type"
                    DeviceSort.CONNEXION_TYPE -> "conn-type"
                    DeviceSort.FIRST_CONNECTION -> "first-conn"
                    DeviceSort.DISCONNECTION -> "disconnection"
                }
                settingsRepository.getAppSettings().copy(deviceSortType = sortTypeValue)
                    .update(settingsRepository.appPreferences)
                // Sorting by DISCONNECTION collapses the CONNECTED section, and every other sort
                // expands it. Picking NAME saves false; picking DISCONNECTION saves true.
                val collapsed = sortType == DeviceSort.DISCONNECTION
                useCase.setSectionCollapsed(boxId, CollapsableDeviceSection.CONNECTED, collapsed)

                // Reads the stored key back so the screen shows what was actually saved. Any
                // unrecognised string falls back to NAME.
                val newSortType = when (settingsRepository.getAppSettings().deviceSortType) {
                    "name" -> DeviceSort.NAME
                    "device-type" -> DeviceSort.DEVICE_TYPE
                    "conn-type" -> DeviceSort.CONNEXION_TYPE
                    "first-conn" -> DeviceSort.FIRST_CONNECTION
                    "disconnection" -> DeviceSort.DISCONNECTION
                    else -> DeviceSort.NAME
                }
                val newSortTypeState = when (newSortType) {
                    DeviceSort.NAME -> DeviceSortType.NAME
                    DeviceSort.DEVICE_TYPE -> DeviceSortType.DEVICE_TYPE
                    DeviceSort.CONNEXION_TYPE -> DeviceSortType.CONNEXION_TYPE
                    DeviceSort.FIRST_CONNECTION -> DeviceSortType.FIRST_CONNECTION
                    DeviceSort.DISCONNECTION -> DeviceSortType.DISCONNECTION
                }
                // statusMap is rebuilt from the stored collapse status, so it picks up the
                // CONNECTED change saved just above.
                settingsRepository.getDeviceSettings(boxId).let { settings ->
                    val map = CollapsedSectionsToPresentation().invoke(settings.sectionCollapseStatus)
                    _deviceList.value?.let {
                        _deviceList.value = it.copy(
                            sortType = newSortTypeState,
                            statusMap = map
                        )
                    }
                }
            }
            is PickerResult.Multiple -> Unit
        }
    }

    fun onTooltipAction(event: BottomBarTooltip.Event) {
        // Only a Display event for this tooltip id marks the notification feature as highlighted
        // and logs the display; other events are ignored.
        if (event.id == "x-tooltip-notification_settings" && event is BottomBarTooltip.Event.Display) {
            newFeatureUseCase.onFeatureHighlightDisplayed(NewFeatures.Notification)
            statsNewFeatureUseCase.repository.onDisplay(arrayOf("highlightNotification"))
        }
    }

    fun onWpsButtonClicked() {
        // Navigation is emitted before the click is reported to analytics.
        _route.value = Route.WpsSession(boxId)
        statsUseCase.repository.onClick(arrayOf("device", "useWps"))
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        val repository = statsUseCase.repository
        // Both the screen class and the "deviceList" display event are reported on each call.
        repository.setCurrentScreen(screenClass, "deviceList")
        repository.onDisplay(arrayOf("deviceList"))
    }

    fun onNewDeviceMessageAction(accepted: Boolean) {
        viewModelScope.launch {
            if (accepted) {
                // After acceptance, the use case's returned message is routed in turn, which can
                // be the multi-box warning or nothing.
                onNewDeviceMessage(useCase.registerNewDeviceNotification(boxId))
            } else if (newFeatureUseCase.canHighlightFeature(NewFeatures.Notification)) {
                _highlightFeature.call()
            }
        }
    }

    /**
     * Destinations the screen can navigate to. Each carries what its target needs, and ShowSort is
     * the only one without a box id.
     */
    sealed interface Route {
        data class Details(val boxId: String, val deviceId: String, val lanInterface: String) : Route
        data class EnableNewDeviceNotificationMessage(val boxId: String) : Route
        data class ForceBand(val boxId: String) : Route
        data class ShowSort(val currentSortType: DeviceSortType) : Route
        data class WarnMultiBoxNotificationMessage(val boxId: String) : Route
        data class WpsSession(val boxId: String) : Route
    }
}
