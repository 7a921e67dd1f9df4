/*
 * Decides where the remote-discovery screen navigates and publishes that choice as a one-shot
 * Route event. On creation it maps a discovery result passed in saved state straight to a route,
 * or starts a search when there is none. A search runs the use case, converts its output with
 * RemoteDiscoveryToPresentation, and turns it into a route with FindRemoteResultToRoute. Wi-Fi
 * activation callbacks either repeat the search or emit Quit, and errors reported through onError
 * emit NotFound.
 */
package networkapp.presentation.remote.discovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import networkapp.domain.remote.usecase.RemoteUseCase
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.remote.discovery.mapper.FindRemoteResultToRoute
import networkapp.presentation.remote.discovery.mapper.RemoteDiscoveryToPresentation
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

class RemoteDiscoveryViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: RemoteUseCase
) : RequestStatusViewModel(null) {
    companion object {
        /**
         * Minimum time, in milliseconds, that a search keeps the screen waiting before a route is
         * emitted.
         */
        private const val MIN_LOADING_TIME = 3000L
    }

    // Arguments are read from the saved state, keyed by the @ViewModelArgument name or the property name
    val boxId: String? by ReadOnlyProperty<ArgumentViewModel, String?> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() }
        savedStateHandle.get<String>(argumentName ?: property.name)
    }
    /**
     * When this argument is present, init routes from it directly and no search runs.
     */
    private val discoveryResult: RemoteDiscoveryResult? by ReadOnlyProperty<ArgumentViewModel, RemoteDiscoveryResult?> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() }
        savedStateHandle.get<RemoteDiscoveryResult>(argumentName ?: property.name)
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Runs once per ViewModel instance, so a search starts on creation only when no discovery
        // result was passed.
        discoveryResult?.let { result -> _route.value = FindRemoteResultToRoute(boxId).invoke(result) }
                ?: searchRemote()
    }

    override fun onError(item: ExceptionItem) {
        super.onError(item)
        // Routes to NotFound after the base class has handled the error.
        _route.value = Route.NotFound
    }

    fun onLocalWifiActivationResult(success: Boolean) = if (success) searchRemote() else _route.setValue(Route.Quit)

    fun onWifiActivationResult(result: WifiActivationResult) =
            if (result == WifiActivationResult.ENABLED) searchRemote() else _route.setValue(Route.Quit)

    fun searchRemote() {
        viewModelScope.launch(errorHandler) {
            val remoteDiscoveryResultDeferred = async {
                RemoteDiscoveryToPresentation().invoke(
                        useCase.findRemoteReceiver(boxId, null))
            }
            // Discovery runs alongside this delay, so the route arrives after the longer of the
            // two: a 1 s lookup still resolves at 3 s, while a 5 s lookup resolves at 5 s.
            delay(MIN_LOADING_TIME)
            _route.value = FindRemoteResultToRoute(boxId).invoke(remoteDiscoveryResultDeferred.await())
        }
    }

    /**
     * Navigation targets, of which only WifiActivation and RemoteControl carry data.
     */
    sealed interface Route {
        data object NotFound : Route
        data object Quit : Route
        data object LocalWifiActivation : Route
        class WifiActivation(@JvmField val boxId: String, @JvmField val state: WifiState.Disabled) : Route
        class RemoteControl(@JvmField val ip: String, @JvmField val port: Int) : Route
    }
}
