/*
 * Drives the push-notification settings screen for one box, whose id is read from the saved state.
 * On creation it compares the box's API version with the minimum needed for the required
 * notification types, then either emits a Route chosen by an availability mapper or loads the
 * subscription configuration into notificationConfiguration. Switch callbacks flip one flag in
 * that configuration and call saveSubscriptions, which waits a second before sending all three
 * flags together through updateJob. Quitting waits for a pending save, and refresh or a finished
 * box update run the availability check again. Routes, permission requests and action status are
 * one-shot events.
 */
package networkapp.presentation.notification.configuration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions
import common.domain.notification.model.PushNotificationAvailability
import common.domain.notification.model.PushNotificationType
import common.presentation.common.model.Box
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.update.auto.model.TargetApiVersion
import common.presentation.update.auto.model.UpdateResult
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase
import networkapp.presentation.notification.configuration.mapper.NotificationAvailabilityAfterUpdateToRoute
import networkapp.presentation.notification.configuration.mapper.NotificationAvailabilityToRoute
import networkapp.presentation.notification.configuration.mapper.NotificationConfigurationToPresentation
import networkapp.presentation.notification.configuration.model.NotificationConfiguration

class NotificationConfigurationViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: NetworkPushNotificationUseCase,
    private val statNotificationUseCase: AnalyticsNotificationUseCase
) : RequestStatusViewModel(),
    ArgumentViewModel {
    companion object {
        /**
         * Debounce window in milliseconds: a save is sent only if no other switch change arrives
         * within this time.
         */
        private const val VALIDATION_DELAY = 1000L
    }

    // Saved state key is the annotated argument name if set, otherwise the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate lambda runs on every read of boxId, so the saved state is queried each
        // time, and any read throws if the key is absent.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Latest availability check; refresh uses it to avoid starting a second check while one is
     * running.
     */
    private var loadingJob: Job? = null
    /**
     * Pending or running debounced save; each new save cancels it, and onQuitRequested waits for
     * it.
     */
    private var updateJob: Job? = null

    /**
     * Stays empty until fetchData succeeds, so toggles before then change nothing and
     * saveSubscriptions sends nothing.
     */
    private val _notificationConfiguration = MutableLiveData<NotificationConfiguration>()
    val notificationConfiguration: LiveData<NotificationConfiguration> = _notificationConfiguration
    private val _actionStatus = SingleLiveEvent<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    private val _requestNotificationsPermission = SingleLiveEvent<Unit>()
    val requestNotificationsPermission: LiveData<Unit> = _requestNotificationsPermission

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    sealed interface Route {
        data object BoxList : Route
        data object PasswordResetHelp : Route
        data class UpdateBox(val box: Box, val targetApiVersion: TargetApiVersion) : Route
        data object Quit : Route
    }

    init {
        // Loading status is set first so the screen shows progress until fetchData calls setDone
        // or a route is emitted.
        setLoading()
        checkAvailability(false)
    }

    private suspend fun fetchData() {
        _notificationConfiguration.value = NotificationConfigurationToPresentation()(useCase.getNotificationConfiguration(boxId))
        setDone()
    }

    fun checkAvailability(updateDone: Boolean) {
        loadingJob = viewModelScope.launch(errorHandler) {
            val availabilityToRoute: (PushNotificationAvailability) -> Route? = if (updateDone) {
                NotificationAvailabilityAfterUpdateToRoute()
            } else {
                NotificationAvailabilityToRoute()
            }
            val boxRepository = useCase.boxRepository
            // A null version is treated as unset, so both cases throw here and the errorHandler of
            // the launch reports the failure.
            val apiVersion = (boxRepository.getBox(boxId).apiVersion ?: ApiVersion.UNSET_API_VERSION)
                .takeIf { it != ApiVersion.UNSET_API_VERSION }
                ?: throw IllegalStateException("Api version not available")
            // If any required type is LanHost or PasswordReset, the stricter
            // NOTIFICATIONS_PASSWORD_RESET_LAN_HOST minimum applies; otherwise the plain
            // NOTIFICATIONS minimum is used.
            val minApiVersion = if (NetworkPushNotificationUseCase.REQUIRED_NOTIFICATIONS.intersect(
                    setOf(PushNotificationType.Box.LanHost, PushNotificationType.Box.PasswordReset)
                ).isNotEmpty()
            ) {
                MinApiVersions.NOTIFICATIONS_PASSWORD_RESET_LAN_HOST
            } else {
                MinApiVersions.NOTIFICATIONS
            }
            val availability = if (apiVersion < minApiVersion) {
                PushNotificationAvailability.BoxOutdated(boxRepository.getBox(boxId), minApiVersion)
            } else {
                PushNotificationAvailability.Available
            }
            // A non-null route from the mapper is emitted and the configuration is not loaded;
            // only a null route leads to fetchData.
            availabilityToRoute(availability)?.let(_route::setValue)
                ?: fetchData()
        }
    }

    fun onActivationButtonClicked() {
        _requestNotificationsPermission.call()
    }

    fun onBoxUpdated(result: UpdateResult) {
        when (result) {
            // SUCCESS rechecks availability using the after-update mapping.
            UpdateResult.SUCCESS -> checkAvailability(updateDone = true)
            // An aborted update returns to the box list, and a cancelled one leaves the screen.
            UpdateResult.ABORTED -> _route.value = Route.BoxList
            UpdateResult.CANCEL -> _route.value = Route.Quit
        }
    }

    fun onFirmwareUpdateSwitchChecked(checked: Boolean) {
        // Toggles only when the switch differs from the held state, so a callback reporting the
        // value already held triggers no save.
        if (_notificationConfiguration.value?.isFirmwareUpdateSubscribed != checked) {
            toggleFirmwareUpdateSubscription()
        }
    }

    fun onNewDeviceSwitchChecked(checked: Boolean) {
        if (_notificationConfiguration.value?.isNewDeviceSubscribed != checked) {
            toggleNewDeviceSubscription()
        }
    }

    fun onPasswordResetSwitchChecked(checked: Boolean) {
        if (_notificationConfiguration.value?.isPasswordResetSubscribed != checked) {
            // Same flip as the other toggle methods, written inline because no separate toggle
            // exists for password reset.
            _notificationConfiguration.value?.let { configuration ->
                _notificationConfiguration.value = configuration.copy(
                    isPasswordResetSubscribed = !configuration.isPasswordResetSubscribed
                )
            }
            saveSubscriptions()
        }
    }

    fun onPasswordResetSwitchClicked() {
        _route.value = Route.PasswordResetHelp
    }

    fun onQuitRequested() {
        // If a save is still pending, action status shows loading and the quit waits for it, which
        // can include the remaining debounce delay; with no job or a finished one, the quit
        // happens at once.
        updateJob?.takeUnless(Job::isCompleted)?.let {
            setLoading(_actionStatus)
            viewModelScope.launch(errorHandler(_actionStatus)) {
                updateJob?.join()
                _route.value = Route.Quit
            }
        } ?: run {
            _route.value = Route.Quit
        }
    }

    fun refresh() {
        // A check still in progress is left alone; otherwise a new check uses the pre-update
        // mapping.
        loadingJob?.takeIf { !it.isCompleted } ?: checkAvailability(false)
    }

    fun saveSubscriptions() {
        // The configuration is captured now, so the job sends the state as it was at this call.
        // For example, two switch changes 300 ms apart cancel the first job, and one request
        // carrying both changes is sent about 1000 ms after the second.
        _notificationConfiguration.value?.let { configuration ->
            updateJob?.cancel()
            updateJob = viewModelScope.launch(errorHandler(_actionStatus)) {
                // delay operation so next switch changes could potentially cancel it
                delay(VALIDATION_DELAY)
                useCase.changeSubscriptions(
                    boxId = boxId,
                    newSubscriptions = mapOf(
                        PushNotificationType.Box.LanHost to configuration.isNewDeviceSubscribed,
                        PushNotificationType.Box.PasswordReset to configuration.isPasswordResetSubscribed,
                        PushNotificationType.Other.FirmwareUpdate to configuration.isFirmwareUpdateSubscribed
                    )
                )
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Reports this screen class to analytics with the fixed "notifSettings" tag.
        statNotificationUseCase.repository.setCurrentScreen(screenClass, *arrayOf("notifSettings"))
    }

    fun toggleFirmwareUpdateSubscription() {
        // Flips the flag in a copy so LiveData observers receive a new value, then schedules the
        // debounced save.
        _notificationConfiguration.value?.let { configuration ->
            _notificationConfiguration.value = configuration.copy(
                isFirmwareUpdateSubscribed = !configuration.isFirmwareUpdateSubscribed
            )
        }
        saveSubscriptions()
    }

    fun toggleNewDeviceSubscription() {
        // Same flip-then-save pattern for the new-device (LanHost) flag.
        _notificationConfiguration.value?.let { configuration ->
            _notificationConfiguration.value = configuration.copy(
                isNewDeviceSubscribed = !configuration.isNewDeviceSubscribed
            )
        }
        saveSubscriptions()
    }
}
