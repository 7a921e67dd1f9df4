/*
 * Drives a waiting screen for a box's forced Wi-Fi band status. On creation it reads the box id
 * and band from saved state, then follows the use case's status flow, mapping each status into a
 * ForceWifiBandState for the status LiveData. If that flow ends before the screen is marked done,
 * it emits a Done route and records a timeout analytics event. Quit requests and routes go out as
 * single events, while config holds the band configuration built at construction.
 */
package networkapp.presentation.device.pairing.forceband.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.forceband.usecase.AnalyticsForceWifiBandUseCase
import networkapp.domain.forceband.usecase.ForceWifiBandUseCase
import networkapp.presentation.device.pairing.forceband.waiting.mapper.ForceWifiBandStatusToPresentationMapper
import networkapp.presentation.device.pairing.forceband.waiting.model.ForceWifiBandConfiguration
import networkapp.presentation.device.pairing.forceband.waiting.model.ForceWifiBandState
import networkapp.presentation.network.common.model.WifiBand

class ForceWifiBandInfoViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ForceWifiBandUseCase,
    private val statsUseCase: AnalyticsForceWifiBandUseCase
) : RequestStatusViewModel() {

    /**
     * Navigation targets sent through route; Done carries the box id read from the arguments.
     */
    interface Route {
        data class Done(val boxId: String) : Route
    }

    private val boxId: String by argument()
    private val wifiBand: WifiBand by argument()

    /**
     * Reading wifiBand here runs the argument lookup during construction, so a missing band
     * argument throws before the view model is built.
     */
    private val _config = MutableLiveData(ForceWifiBandConfiguration(wifiBand))
    val config: LiveData<ForceWifiBandConfiguration> = _config

    private val _status = MutableLiveData<ForceWifiBandState>()
    val status: LiveData<ForceWifiBandState> = _status

    private val _quitRequest = SingleLiveEvent<Unit>()
    val quitRequest: LiveData<Unit> = _quitRequest

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Property initializers and init blocks run in declaration order, so the status LiveData
     * already exists when the flow starts writing to it.
     */
    init {
        retry()
    }

    /** Follows the box's forcing status again, as on opening. */
    fun retry() {
        viewModelScope.launch(errorHandler) {
            val mapper = ForceWifiBandStatusToPresentationMapper()
            useCase.getStatusFlow(boxId)
                .transform { status -> emit(mapper(status)) }
                .onEach { _status.value = it }
                .onCompletion {
                    // onCompletion runs however the flow ends; once isDone() is true, the Done
                    // route and timeout event are skipped.
                    if (!isDone()) {
                        onTimerStop()
                        statsUseCase.repository.onEvent(arrayOf("deviceOn24Ghz_timeout"))
                    }
                }.collect()
        }
    }

    // Reads a navigation argument from the saved state, keyed by the property's
    // ViewModelArgument name when it is set, else by the property name.
    private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() }
                ?: property.name
            // A missing or null value throws, naming the Kotlin property rather than the lookup
            // key.
            savedStateHandle.get<T>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    fun onAskQuit() {
        _quitRequest.call()
    }

    /**
     * Posts the Done route, then calls setDone(), whether reached from the screen or from the
     * flow's completion in retry.
     */
    fun onTimerStop() {
        _route.value = Route.Done(boxId)
        setDone()
    }

    /**
     * With no status yet this reports true; otherwise it compares the current time with
     * targetDate, e.g. targetDate 1000 and now 1500 gives true.
     */
    fun isTimeout(): Boolean = _status.value?.let { System.currentTimeMillis() > it.targetDate } ?: true

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceOn24Ghz")
    }
}
