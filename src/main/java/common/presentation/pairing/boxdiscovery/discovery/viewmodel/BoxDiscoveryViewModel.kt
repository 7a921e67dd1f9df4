/*
 * Runs box discovery for the pairing screen. On creation it collects the use case's discovery flow
 * and maps each state with the box type read from saved state. In-progress states are published to
 * boxDiscovery, and the final result becomes a one-shot navigation Route. startDiscoveryTime is
 * shared between the launch and onDone, so the result route appears at least about one second
 * after discovery starts.
 */
package common.presentation.pairing.boxdiscovery.discovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.boxdiscovery.discovery.mapper.BoxDiscoveryToPresentation
import common.presentation.pairing.boxdiscovery.discovery.model.BoxDiscovery
import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import common.presentation.pairing.boxdiscovery.discovery.model.Route

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BoxDiscoveryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel(null) {

    /**
     * The delegate runs on every read, so the value is looked up in savedStateHandle each time
     * instead of being cached. A missing entry throws IllegalArgumentException.
     */
    private val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _, property ->
        // The saved state key is the annotated argument name, or the property name when none is given
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        savedStateHandle.get<BoxType>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Set each time discovery starts, including on RETRY. onDone measures the elapsed time from
     * this value.
     */
    private var startDiscoveryTime = 0L

    /**
     * SingleLiveEvent makes each navigation route a one-shot event.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _boxDiscovery = MutableLiveData<BoxDiscovery.InProgress>()
    val boxDiscovery: LiveData<BoxDiscovery.InProgress> = _boxDiscovery

    init {
        startBoxDiscovery()
    }

    private suspend fun onDone(result: BoxDiscovery.Done) {
        val discoveryTime = System.currentTimeMillis() - startDiscoveryTime
        // Pads the result to one second. For example, a discovery that took 300 ms waits 700 ms
        // more. One that took 1500 ms gives -500, and delay then returns at once.
        val delayTime = 1_000 - discoveryTime
        delay(delayTime)
        _route.value = when (result) {
            is BoxDiscovery.Done.Found -> Route.Discovered(result.box, boxType)
            is BoxDiscovery.Done.NotFound -> {
                // A failed search without Wi-Fi goes to Wi-Fi configuration instead of the
                // not-found screen.
                if (result.noWifi) {
                    Route.WifiConfig(boxType)
                } else {
                    Route.NotFound(boxType)
                }
            }
        }
    }

    private fun startBoxDiscovery() {
        viewModelScope.launch(errorHandler) {
            startDiscoveryTime = System.currentTimeMillis()
            val discoveries = useCase.discoverBoxWithState()
            // The mapper is built once per run, with the box type read at that moment.
            val mapper = BoxDiscoveryToPresentation(boxType)
            discoveries
                .map { mapper(it) }
                .onEach {
                    // onDone suspends inside onEach, so collection of later values waits until the
                    // padding delay has passed.
                    when (it) {
                        is BoxDiscovery.InProgress -> _boxDiscovery.value = it
                        is BoxDiscovery.Done -> onDone(it)
                    }
                }
                .collect()
        }
    }

    /**
     * An error reported through the base class's handler is shown to the user as a not-found
     * result.
     */
    override fun onError(item: ExceptionItem) {
        _route.value = Route.NotFound(boxType)
    }

    fun onAction(action: FailedDiscoveryAction) {
        when (action) {
            // A retry launches a fresh collection and resets the start time.
            FailedDiscoveryAction.RETRY -> startBoxDiscovery()
            FailedDiscoveryAction.BACK, FailedDiscoveryAction.QUIT -> _route.value = Route.Quit
            FailedDiscoveryAction.HELP_CONNECT -> _route.value = Route.WifiConfig(boxType)
        }
    }

    // CANCEL BUTTON ----------------------------------------------------------------------------------------------------

    fun onCancelButtonClicked() {
        // Cancelling leads to the same Wi-Fi configuration route as HELP_CONNECT.
        _route.value = Route.WifiConfig(boxType)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Tags the shown screen with the "boxSearch" analytics category.
        statsUseCase.repository.setCurrentScreen(screenClass, ANALYTICS_CATEGORY_BOX_SEARCH)
    }

    companion object {
        private const val ANALYTICS_CATEGORY_BOX_SEARCH: String = "boxSearch"
    }

}
