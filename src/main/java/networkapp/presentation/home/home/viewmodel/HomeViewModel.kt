/*
 * Drives the home screen of one box: it turns equipment and connection streams into LiveData,
 * picks a single home warning and sends one-shot navigation, shortcut and highlight events. The
 * box id and an optional starting feature come from SavedStateHandle, and construction may queue a
 * navigation and then runs refresh. refresh fills the warning, may propose password-reset
 * notifications and updates tip subscriptions. setFlows must be called for the device list and
 * connection state to fill, and each equipment emission re-runs the repeater-advice, changelog and
 * remote-shortcut checks. Warning and notification callbacks from the view write preferences and
 * then clear the warning or navigate.
 */
package networkapp.presentation.home.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.apps.model.BrandAppInfo
import common.domain.box.model.ApiVersion
import common.domain.box.model.MinApiVersions
import common.domain.notification.model.PushNotificationType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarTooltip
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import networkapp.domain.analytics.featured.AnalyticsNewFeatures
import networkapp.domain.analytics.home.main.usecase.AnalyticsHomeUseCase
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase
import networkapp.domain.common.model.NewFeatures
import networkapp.domain.common.usecase.NewFeaturesUseCase
import networkapp.domain.configuration.model.PasswordChangeInfo
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.domain.equipment.model.HomeWarningMessage
import networkapp.domain.equipment.usecase.RepeaterUseCase
import networkapp.domain.home.model.PasswordNotificationMessage
import networkapp.domain.home.usecase.HomeUseCase
import networkapp.domain.user.model.Tip
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.model.ConnectionState
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.home.mappers.EquipmentToBadge
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.model.Route
import networkapp.presentation.home.home.model.PasswordChangeInfo as HomePasswordChangeInfo
import networkapp.presentation.home.home.model.PasswordNotificationMessage as HomePasswordNotificationMessage
import kotlin.reflect.KClass
import kotlin.properties.ReadOnlyProperty
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: HomeUseCase,
    private val repeaterUseCase: RepeaterUseCase,
    private val newFeaturesUseCase: NewFeaturesUseCase,
    private val boxConfigurationUseCase: BoxConfigurationUseCase,
    private val statsUseCase: AnalyticsHomeUseCase,
    private val statsRemoteUseCase: AnalyticsRemoteUseCase,
    private val statsNewFeatureUseCase: AnalyticsNewFeatures,
) : RequestStatusViewModel() {

    companion object {
        /**
         * Milliseconds to wait before navigating to the password notification subscription screen,
         * so it does not open the instant the home screen appears.
         */
        private const val MESSAGE_DELAY = 800L
    }

    // The saved state key is the @ViewModelArgument name when set, the property name otherwise
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate reads SavedStateHandle on every access rather than caching, so each use of
        // boxId throws IllegalArgumentException if the argument is missing.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Unlike boxId, a missing argument yields null here instead of throwing.
     */
    private val initialAction: HomeFeature? by ReadOnlyProperty<ArgumentViewModel, HomeFeature?> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<HomeFeature>(key)
    }

    private val _devices = MutableLiveData<List<HomeDevice>>()
    val devices: LiveData<List<HomeDevice>> = _devices
    private val _connectionStatus = MutableLiveData<ConnectionState>()
    val connectionStatus: LiveData<ConnectionState> = _connectionStatus
    /**
     * SingleLiveEvent is used for navigation so a route set once is not replayed as a new
     * navigation when an observer re-subscribes.
     */
    private val _navigateTo = SingleLiveEvent<Route>()
    val navigateTo: LiveData<Route> = _navigateTo
    /**
     * Starts as None; refresh only computes a warning while this is None, so a shown warning stays
     * until dismissed.
     */
    private val _warning = MutableLiveData<HomeWarning>(HomeWarning.None)
    val warning: LiveData<HomeWarning> = _warning
    private val _createRemoteShortcut = SingleLiveEvent<Unit>()
    val createRemoteShortcut = _createRemoteShortcut as LiveData<Unit>
    private val _highlightFeature = SingleLiveEvent<Unit>()
    val highlightFeature = _highlightFeature as LiveData<Unit>

    init {
        // Only GuestAccess maps to a route; any other or missing initial feature sends no
        // navigation event.
        when (val action = initialAction) {
            HomeFeature.GuestAccess -> Route.WifiSharing(action)
            else -> null
        }?.let { route ->
            _navigateTo.value = route
        }
        // Runs after the initial route is set, so a deep-link navigation is queued before any
        // warning or notification work starts.
        refresh()
    }

    /**
     * Called for every value of the equipment flow given to setFlows, so every check below repeats
     * on each emission.
     */
    private fun updateDeviceList(equipments: List<Equipment>) {
        _devices.value = equipments.map { equipment ->
            HomeDevice(
                uid = when (equipment) {
                    is Equipment.Player -> "player-${equipment.id}"
                    is Equipment.Repeater -> "repeater-${equipment.id}"
                    else -> equipment.id
                },
                equipment = equipment,
                EquipmentToBadge(equipment)
            )
        }
        // Only the first repeater carrying a TooClose warning triggers the advice check; later
        // matches are ignored.
        equipments.asSequence().filterIsInstance<Equipment.Repeater>().firstOrNull { equipment ->
            Repeater.Warning.TooClose in equipment.payload.warnings
        }?.also {
            val advice = networkapp.domain.equipment.model.Repeater.Advice.Type.TOO_CLOSE
            val boxAppSettings = repeaterUseCase.repeaterRepo.appPreferences.getBoxAppSettings(boxId)
            val adviceDisplay = System.currentTimeMillis() - boxAppSettings.repeaterTooCloseDisplayDate
            // toDays truncates, so the message shows only once at least 15 whole days have passed
            // since the stored display date: 14 days and 23 hours gives 14 and is skipped.
            if (TimeUnit.MILLISECONDS.toDays(adviceDisplay) > 14L) {
                _navigateTo.value = Route.RepeaterTooCloseMessage
                // Storing the current time restarts the 15-day window, so the message does not
                // come back on the next equipment emission.
                repeaterUseCase.repeaterRepo.setAdviceDisplay(boxId, advice, System.currentTimeMillis())
            }
        }
        val repository = newFeaturesUseCase.repository
        val boxVersion = repository.featureSettings.getAppSettings().lastConnectedVersion
        // Shows the changelog when the last connected box version starts with "1.30" and the
        // stored changelog marker is not "1.30"; a null version never matches.
        if (boxVersion?.startsWith("1.30") == true &&
            repository.featuresSettings.changelogDisplayed != "1.30"
        ) {
            _navigateTo.value = Route.Changelog()
        }
        // _devices was just assigned, so this runs on every update; the shortcut event fires each
        // time at least one player supports remote control.
        _devices.value?.run {
            val players = map { it.equipment }.filterIsInstance<Equipment.Player>()
            if (players.isNotEmpty()) {
                if (players.any { it.isRemoteControlSupported }) _createRemoteShortcut.call()
            }
        }
    }

    fun onDeviceSelected(itemId: String) {
        // An unknown uid, or no list yet, returns without navigating.
        val device = devices.value
            ?.firstOrNull { device -> device.uid == itemId }
            ?: return
        // The when is exhaustive over Equipment, so every found device yields a detail route.
        when (val equipment = device.equipment) {
            is Equipment.Camera -> Route.Details.Camera(equipment)
            is Equipment.Phone -> Route.Details.Phone(equipment)
            is Equipment.Player -> Route.Details.Player(equipment)
            is Equipment.Repeater -> Route.Details.Repeater(equipment)
            is Equipment.Server -> Route.Details.Server(equipment)
        }.let { route -> _navigateTo.value = route }
    }

    fun onHasShortcut(hasShortcut: Boolean) {
        // Records whether a shortcut exists as a user property value under the "has_widget" name.
        val userProperty = if (hasShortcut) "rem_r" else "none"
        statsRemoteUseCase.repository.setUserProperty(userProperty, "has_widget")
    }

    fun onRepeaterTooCloseMessagePrimaryAction() {
        _navigateTo.value = Route.RepeaterAdvice
    }

    fun onSeeAllEquipments() {
        _navigateTo.value = Route.AllEquipment
    }

    fun onTooltipAction(event: BottomBarTooltip.Event) {
        when (event) {
            is BottomBarTooltip.Event.Display -> if (event.id == "x-tooltip-notification_settings") {
                newFeaturesUseCase.onFeatureHighlightDisplayed(NewFeatures.Notification)
                statsNewFeatureUseCase.repository.onDisplay(arrayOf("highlightNotification"))
            }
            else -> Unit
        }
    }

    fun onWanState() {
        _navigateTo.value = Route.WanState
    }

    fun onWarningActionClicked(warning: HomeWarning) {
        when (warning) {
            HomeWarning.None -> Unit
            HomeWarning.RepeaterNeedAutoFix -> _navigateTo.value = Route.AutofixRepeater
            is HomeWarning.PasswordChange -> {
                val info = warning.info
                boxConfigurationUseCase.boxTemporaryRecordsRepository.setPasswordChangeInfo(boxId, null)
                val deviceId = info.deviceId
                val lanInterface = info.lanInterface
                // A device detail route needs both the device id and the LAN interface; if either
                // is null the whole device list is shown instead.
                val route = if (deviceId == null || lanInterface == null) {
                    Route.DeviceList(boxId)
                } else {
                    Route.DeviceDetails(boxId, deviceId, lanInterface)
                }
                _navigateTo.value = route
            }
        }
    }

    fun onWarningDismissClicked(warning: HomeWarning) {
        when (warning) {
            HomeWarning.None -> Unit
            HomeWarning.RepeaterNeedAutoFix -> {
                val appPreferences = repeaterUseCase.repeaterRepo.appPreferences
                // Dismissing marks the installation warning as displayed, so refresh no longer
                // fetches it.
                appPreferences.getBoxAppSettings(boxId)
                    .copy(repeaterInstallationWarningDisplayed = true)
                    .update(appPreferences.getBoxPreferences(boxId))
            }
            is HomeWarning.PasswordChange ->
                boxConfigurationUseCase.boxTemporaryRecordsRepository.setPasswordChangeInfo(boxId, null)
        }
        // Resetting to None lets the next refresh compute a new warning, since refresh skips that
        // work while a warning is shown.
        _warning.value = HomeWarning.None
    }

    fun onWifiSharing() {
        _navigateTo.value = Route.WifiSharing(null)
    }

    /**
     * The warning block and the tips block run in coroutines with silentErrorHandler; the
     * notification check between them runs synchronously on the caller's thread.
     */
    fun refresh() {
        viewModelScope.launch(silentErrorHandler) {
            // An already displayed warning is kept
            if (_warning.value != HomeWarning.None) return@launch
            val preferences = useCase.boxTemporaryRecordsRepository.getBoxTemporaryRecordsPreferences(boxId)
            val deviceId = preferences.getString("passwordResetDeviceId", null)
            val lanInterface = preferences.getString("passwordResetLanInterface", null)
            // -1 marks an absent date; takeIf keeps 0 and any positive timestamp, so only a stored
            // date produces a password warning.
            val date = preferences.getLong("passwordResetDate", -1L).takeIf { it >= 0L }
            preferences.getBoolean("passwordChanged", false)
            // A stored password change takes precedence: the repeater installation warning is
            // fetched only when no date exists and that warning was not yet marked displayed.
            val message = date?.let {
                HomeWarningMessage.PasswordChanged(PasswordChangeInfo(deviceId, lanInterface, it))
            } ?: if (!useCase.repeaterRepo.appPreferences.getBoxAppSettings(boxId).repeaterInstallationWarningDisplayed) {
                useCase.getRepeaterInstallationWarning(boxId)
            } else {
                null
            }
            _warning.value = when (message) {
                is HomeWarningMessage.PasswordChanged -> {
                    val info = message.info
                    HomeWarning.PasswordChange(
                        HomePasswordChangeInfo(
                            info.deviceId,
                            info.lanInterface,
                            Date(info.date)
                        )
                    )
                }
                is HomeWarningMessage.RepeaterWarning -> {
                    // Both NEED_AUTOFIX and NOT_INSTALLABLE lead to the same autofix warning.
                    when (message.problem) {
                        HomeWarningMessage.RepeaterWarning.Problem.NEED_AUTOFIX,
                        HomeWarningMessage.RepeaterWarning.Problem.NOT_INSTALLABLE,
                        -> HomeWarning.RepeaterNeedAutoFix
                    }
                }
                // No password change and no repeater warning clears the warning to None.
                null -> HomeWarning.None
            }
        }

        val preferences = useCase.boxTemporaryRecordsRepository.getBoxTemporaryRecordsPreferences(boxId)
        preferences.getString("passwordResetDeviceId", null)
        preferences.getString("passwordResetLanInterface", null)
        preferences.getLong("passwordResetDate", -1L)
        val passwordReset = PushNotificationType.Box.PasswordReset
        val notificationSettings = useCase.boxNotificationSettingsRepository
        // Notifications are only proposed when the password changed and the box supports them
        val passwordNotificationMessage = if (
            preferences.getBoolean("passwordChanged", false) &&
            !notificationSettings.isSubscriptionDisplayed(passwordReset) &&
            passwordReset !in notificationSettings.loadOfflineNotificationSubscriptions(boxId) &&
            (useCase.boxRepository.getBox(boxId).apiVersion ?: ApiVersion.UNSET_API_VERSION) >=
            MinApiVersions.NOTIFICATIONS_PASSWORD_RESET_LAN_HOST
        ) {
            PasswordNotificationMessage.ENABLE_NOTIFICATIONS
        } else {
            PasswordNotificationMessage.NONE
        }

        // The check above only yields ENABLE_NOTIFICATIONS or NONE, so here it either opens the
        // subscription prompt or does nothing.
        when (passwordNotificationMessage) {
            PasswordNotificationMessage.ENABLE_NOTIFICATIONS -> HomePasswordNotificationMessage.EnableNotifications
            PasswordNotificationMessage.WARN_MULTI_BOX_NOTIFICATIONS -> HomePasswordNotificationMessage.WarnMultiBoxNotifications
            PasswordNotificationMessage.NONE -> null
        }?.let { message ->
            viewModelScope.launch { onPasswordNotificationMessage(message) }
        }
        viewModelScope.launch(silentErrorHandler) {
            val tipsUseCase = useCase.tipsUseCase
            // The Wi-Fi diagnostic tip is subscribed only when canSubscribe allows it.
            if (tipsUseCase.canSubscribe(boxId, Tip.WifiDiagnostic)) {
                tipsUseCase.subscribeToTip(boxId, Tip.WifiDiagnostic)
            }
            // If the download app is already installed its Files tip is marked consumed instead of
            // subscribed, so it is not offered.
            if (tipsUseCase.brandAppRepository.getApp(BrandAppInfo.Type.DOWNLOAD).isInstalled) {
                tipsUseCase.behaviorRepository.setTipConsumed(Tip.FilesApp)
            } else if (tipsUseCase.canSubscribe(boxId, Tip.FilesApp)) {
                tipsUseCase.subscribeToTip(boxId, Tip.FilesApp)
            }
            tipsUseCase.handleWifiSharingTipSubscription(boxId)
        }
    }

    private suspend fun onPasswordNotificationMessage(message: HomePasswordNotificationMessage) {
        when (message) {
            HomePasswordNotificationMessage.EnableNotifications -> {
                // Suspends 800 ms before navigating; the multi-box warning below navigates at
                // once.
                delay(MESSAGE_DELAY)
                _navigateTo.value = Route.PasswordNotificationSubscription(boxId)
            }
            HomePasswordNotificationMessage.WarnMultiBoxNotifications -> {
                _navigateTo.value = Route.MultiBoxNotificationSubscription(boxId)
            }
        }
    }

    fun onPasswordNotificationMessageAction(accepted: Boolean) {
        viewModelScope.launch {
            // Declining only triggers the notification feature highlight, and only when
            // canHighlightFeature allows it; nothing is registered.
            if (!accepted) {
                if (newFeaturesUseCase.canHighlightFeature(NewFeatures.Notification)) {
                    _highlightFeature.call()
                }
                return@launch
            }
            // The registration result is mapped like refresh's check, so it may lead to a second
            // prompt such as the multi-box warning; NONE ends the flow.
            when (useCase.registerPasswordNotification(boxId)) {
                PasswordNotificationMessage.ENABLE_NOTIFICATIONS -> HomePasswordNotificationMessage.EnableNotifications
                PasswordNotificationMessage.WARN_MULTI_BOX_NOTIFICATIONS -> HomePasswordNotificationMessage.WarnMultiBoxNotifications
                PasswordNotificationMessage.NONE -> null
            }?.let { message ->
                viewModelScope.launch { onPasswordNotificationMessage(message) }
            }
        }
    }

    fun setFlows(
        equipmentChannel: StateFlow<List<Equipment>>,
        connectionChannel: StateFlow<ConnectionState>
    ) {
        // Both collectors are children of one coroutine in viewModelScope and stop when the
        // ViewModel is cleared; each call adds collectors alongside any earlier ones.
        viewModelScope.launch {
            // Each equipment list goes through updateDeviceList, which rebuilds the devices and
            // re-runs its navigation checks.
            launch { equipmentChannel.collect(::updateDeviceList) }
            // StateFlow replays its current value, so the connection status is set as soon as
            // collection starts.
            launch { connectionChannel.collect(_connectionStatus::setValue) }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        val repository = statsUseCase.repository
        // Reports the given screen class under the "home" name, then logs a "home" display event.
        repository.setCurrentScreen(screenClass, "home")
        repository.onDisplay(arrayOf("home"))
    }
}
