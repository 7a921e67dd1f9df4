/*
 * Starts a box discovery as soon as it is created and turns the outcome into one navigation route.
 * The discovery runs alongside a fixed wait, so the route is set no earlier than MIN_TIME after
 * launch. A discovered box whose id equals the boxId argument leads to password authorization.
 * Anything else leads to NotFound, including errors passed to onError.
 */
package common.presentation.pairing.password.discovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.password.discovery.model.Route

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasswordBoxDiscoveryViewModel
    constructor(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: BoxDiscoveryUseCase,
        private val statsUseCase: AnalyticsPasswordUseCase
    ) : RequestStatusViewModel(null) {
    companion object {
        /**
         * Minimum wait in milliseconds before a route is emitted, even when discovery answers
         * sooner.
         */
        const val MIN_TIME = 1000L
    }

    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The getter runs on every read of boxId, so a missing key throws at each access rather
        // than at construction.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route
    private val _help = SingleLiveEvent<Unit>()
    private val help: LiveData<Unit> = _help

    init {
        startBoxDiscovery()
    }

    fun startBoxDiscovery() {
        viewModelScope.launch(context = errorHandler) {
            // Started before the delay so the two overlap: a 300 ms discovery still routes after
            // 1000 ms, and a 2500 ms one routes after 2500 ms.
            val request = async { useCase.discoverBox() }
            delay(MIN_TIME)
            // A null discovery result never equals boxId, so it gives NotFound.
            _route.value = if (request.await()?.id == boxId) {
                Route.PasswordAuthorization(boxId = boxId)
            } else {
                Route.NotFound
            }
        }
    }

    override fun onError(item: ExceptionItem) {
        _route.value = Route.NotFound
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "pwdResetBoxSearch")
    }
}
