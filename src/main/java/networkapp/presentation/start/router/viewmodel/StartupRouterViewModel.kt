/*
 * Works out which start screen to open by turning the startup state of a box into a StartRoute and
 * pushing it through the route event. fetchRoute reads the launching intent and computes the
 * route. It then emits the route and, in a second coroutine, updates the notification subscription
 * or the password-changed flag depending on the route. Analytics are recorded last. onError turns
 * reported exceptions into a connection-error flag or a fallback route. Navigation arguments are
 * read from the SavedStateHandle, keyed by argumentKey.
 */
package networkapp.presentation.start.router.viewmodel

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.box.model.AuthorizationState
import common.domain.box.usecase.BoxStatusUseCase
import common.domain.box.usecase.PasswordUseCase
import common.domain.debugging.usecase.BugtrackingUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.start.router.mapper.BoxTypeToAnalyticsBoxModelMapper

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.common.usecase.NewFeaturesUseCase
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.domain.firmware.usecase.FirmwareUseCase
import networkapp.domain.notification.model.NotificationPayload
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase
import networkapp.presentation.start.common.mapper.BoxStatusToStartRoute
import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.model.DeepLink

class StartupRouterViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxStatusUseCase,
    private val notificationUseCase: NetworkPushNotificationUseCase,
    private val changelogUseCase: NewFeaturesUseCase,
    private val firmwareUseCase: FirmwareUseCase,
    private val passwordUseCase: PasswordUseCase,
    private val boxConfigurationUseCase: BoxConfigurationUseCase,
    private val statsUseCase: AnalyticsBoxUseCase,
    private val bugTrackingUseCase: BugtrackingUseCase
) : RequestStatusViewModel() {

    /**
     * Optional argument, read again on every access, and null when the saved state has no entry;
     * its boxId selects the box whose startup state is fetched.
     */
    private val deepLink: DeepLink? by ReadOnlyProperty<ArgumentViewModel, DeepLink?> { _, property ->
        savedStateHandle.get<DeepLink>(argumentKey(property))
    }

    /**
     * Written only by onRoute, so computed routes and onError's fallback routes reach observers
     * the same way.
     */
    private val _route = SingleLiveEvent<StartRoute>()
    val route: LiveData<StartRoute> = _route

    /**
     * Required argument: every read throws IllegalArgumentException when the key is missing, and
     * _loading reads it during construction, so a missing value makes the ViewModel fail to build.
     */
    val isFromLauncher: Boolean by ReadOnlyProperty<ArgumentViewModel, Boolean> { _, property ->
        savedStateHandle.get<Boolean>(argumentKey(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _loading = MutableLiveData(isFromLauncher)
    val loading: LiveData<Boolean> = _loading

    private val _connectionError = MutableLiveData(false)
    val connectionError: LiveData<Boolean> = _connectionError

    // Saved state key: the @ViewModelArgument name when set and not empty, otherwise the property name
    private fun argumentKey(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

    /**
     * When a system update payload is present, the firmware changelog is force-refreshed before
     * the route is computed.
     */
    private suspend fun fetchBoxStartRoute(systemUpdate: NotificationPayload.SystemUpdate?): StartRoute {
        if (systemUpdate != null) {
            firmwareUseCase.changelogRepository.forceRefresh()
        }

        val boxStatusToStartRoute = BoxStatusToStartRoute(deepLink)
        val boxState = useCase.getStartupBoxState(deepLink?.boxId)
        val route = boxStatusToStartRoute(boxState, systemUpdate)

        // The stored lastConnectedVersion must be checked before it is overwritten below;
        // otherwise a first connection would never be detected and newFeaturesData would never be
        // cleared.
        if (route is StartRoute.BoxRoute.Ready) {
            val featureSettings = changelogUseCase.repository.featureSettings
            if (featureSettings.getAppSettings().lastConnectedVersion.isNullOrEmpty()) {
                // first connection: reset the stored new features settings
                val repository = changelogUseCase.repository
                repository.featuresSettings = repository.featuresSettings.copy(newFeaturesData = null)
            }
            featureSettings.getAppSettings().copy(lastConnectedVersion = changelogUseCase.appVersion)
                .update(featureSettings.appPreferences)
        }

        return route
    }

    /**
     * The autoConnectSuccess event is sent only for a Ready route; number_box is set on every
     * call, and the server model property is set only when there is a current box and the mapper
     * returns a non-null model.
     */
    private fun sendStats(route: StartRoute) {
        if (route is StartRoute.BoxRoute.Ready) {
            statsUseCase.repository.onEvent(arrayOf("autoConnectSuccess"))
        }

        bugTrackingUseCase.repository
        statsUseCase.repository.setUserProperty(useCase.boxRepository.getBoxList().size, "number_box")
        useCase.boxRepository.getCurrentBox()?.let { boxModel ->
            boxModel.apiVersion?.toString()
            BoxModelToPresentation().invoke(boxModel).let {
                BoxTypeToAnalyticsBoxModelMapper().invoke(it.type)?.let { analyticsModel ->
                    statsUseCase.repository.setUserProperty(
                        analyticsModel.value,
                        "evlevel_server_model"
                    )
                }
            }
        }
    }

    /**
     * Resets the connection error flag and the loading state on every call, so a retry starts from
     * a clean state.
     */
    fun fetchRoute(intentToRouter: Intent?) {
        viewModelScope.launch(errorHandler) {
            _connectionError.value = false
            _loading.value = isFromLauncher

            val extras: Bundle? = intentToRouter?.extras
            // A system update is built only when the extras have id "serverUpdate"; a null intent,
            // missing extras or any other id leaves it null.
            val systemUpdate = if (extras != null && extras.getString("id") == "serverUpdate") {
                NotificationPayload.SystemUpdate(extras)
            } else {
                null
            }
            val route = fetchBoxStartRoute(systemUpdate)
            onRoute(route)
            // Launched as its own coroutine with a separate error handler, so sendStats below does
            // not wait for these calls.
            viewModelScope.launch(silentErrorHandler) {
                if (route is StartRoute.BoxRoute.Ready) {
                    notificationUseCase.updateNotificationSubscription(route.boxId)
                }
                if (route is StartRoute.BoxRoute.Permission) {
                    // The password-changed flag is true only when the box's authorization state is
                    // exactly UPDATE.
                    boxConfigurationUseCase.savePasswordChanged(route.boxId, passwordUseCase.getAuthorizationState(route.boxId) == AuthorizationState.UPDATE)
                }
            }
            sendStats(route)
        }
    }

    /**
     * For example, a CONNECTION_TIMEOUT with a current box whose id is non-null emits Timeout for
     * that id; with no current box or a null id it emits BoxList. CONNECTION_FAILED sets the error
     * flag and emits no route.
     */
    override fun onError(exception: ExceptionItem) {
        when {
            exception.type == CommonExceptionType.CONNECTION_FAILED -> {
                _connectionError.value = true
            }
            exception.type == CommonExceptionType.CONNECTION_TIMEOUT -> {
                when {
                    useCase.boxRepository.getCurrentBox() != null -> {
                        useCase.boxRepository.getCurrentBox()?.id?.let {
                            onRoute(StartRoute.BoxRoute.Timeout(it))
                        } ?: run {
                            onRoute(StartRoute.BoxList)
                        }
                    }
                    else -> {
                        onRoute(StartRoute.BoxList)
                    }
                }
            }
            else -> onRoute(StartRoute.BoxList)
        }

        // The autoConnectFailed event is sent only when a current box exists, whatever the
        // exception type.
        if (useCase.boxRepository.getCurrentBox() != null) {
            statsUseCase.repository.onEvent(arrayOf("autoConnectFailed"))
        }

        statsUseCase.repository.setUserProperty(useCase.boxRepository.getBoxList().size, "number_box")
    }

    fun onRoute(route: StartRoute) {
        _route.value = route
    }

    /**
     * Clearing the current box before refetching with a null intent means the new route is
     * computed without a system update payload.
     */
    fun onUpdateSkipped() {
        useCase.boxRepository.setCurrentBox(null)
        fetchRoute(null)
    }
}
