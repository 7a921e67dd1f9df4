/*
 * Drives the screen that wakes a box. At construction it reads the box argument from saved state
 * and seeds wake with an idle state taken from the repository. onWakeClick collects the use case's
 * wake flow and maps each domain state to its presentation form. It then passes each one to
 * onState, which updates wake, emits a Success route or goes to onError. Failure and quitting
 * clear the current box before a one-shot route is emitted, and setCurrentScreen reports the shown
 * state to analytics as a screen name.
 */
package common.presentation.start.wake.process.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.wake.usecase.AnalyticsAwakeningState
import common.domain.analytics.wake.usecase.AnalyticsWakeBoxUseCase
import common.domain.box.model.BoxWakeState.AWAKEN
import common.domain.box.model.BoxWakeState.SHUT_DOWN
import common.domain.box.model.BoxWakeState.SLEEPING
import common.domain.box.model.BoxWakeState.UNKNOWN
import common.domain.box.usecase.WakeBoxUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.start.wake.process.mapper.AwakeningStateToPresentationMapper
import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.AwakeningState.Complete
import common.presentation.start.wake.process.model.AwakeningState.Transitive
import common.presentation.start.wake.process.model.AwakeningState.Transitive.Idle
import common.presentation.start.wake.process.model.BoxWakeState
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class WakeBoxViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WakeBoxUseCase,
    private val statsUseCase: AnalyticsWakeBoxUseCase,
) : RequestStatusViewModel(null) {
    // Read from the saved state, keyed by the @ViewModelArgument name or else the property name
    private val box: Box by ReadOnlyProperty<ArgumentViewModel, Box> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read of box, so each access looks the key up in saved state
        // again and throws when it is absent.
        savedStateHandle.get<Box>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    private val _wake = MutableLiveData<BoxWakeState>()
    val wake: LiveData<BoxWakeState> = _wake

    /**
     * A SingleLiveEvent, so each navigation is handed out once rather than replayed to a later
     * observer.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Any state other than sleeping or shut down falls back to sleeping
        val boxState = useCase.repository.getBoxWakeState(box.id)
            .takeIf { it in listOf(SLEEPING, SHUT_DOWN) }
            ?: SLEEPING
        val initialAwakeningState = when (boxState) {
            SLEEPING -> Transitive.Idle.Sleeping
            SHUT_DOWN -> Transitive.Idle.ShutDown
            AWAKEN -> Complete.Awaken
            UNKNOWN -> throw IllegalArgumentException("Unknown box state")
        }
        require(initialAwakeningState is Transitive) { "Invalid nitial state $boxState" }
        // The screen always starts idle before any wake request; for example a repository state of
        // SHUT_DOWN starts the screen as Idle.ShutDown.
        _wake.value = BoxWakeState(boxType = box.type, awakeningState = initialAwakeningState)
    }

    fun onWakeClick() {
        // Each click launches its own collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // An error from the wake flow goes to errorHandler and ends the flow without emitting,
            // so onState receives nothing for it.
            val awakeningStates = useCase.wake(box.id)
                .catch { e -> errorHandler.handleException(this@launch.coroutineContext, e) }
            val mapper = AwakeningStateToPresentationMapper()
            // States reach onState one by one, in the order the use case emits them.
            flow { awakeningStates.collect { emit(mapper(it)) } }
                .collect { onState(it) }
        }
    }

    private fun onState(state: AwakeningState) {
        when (state) {
            is Transitive -> {
                val current = _wake.value
                // An equal state is dropped so observers of wake are not notified twice for the
                // same state; if wake has no value, nothing is set.
                current?.copy(awakeningState = state)
                    ?.takeIf { it != current }
                    ?.let { _wake.value = it }
            }
            // Reaching Awaken ends the process with a Success route carrying the box id.
            Complete.Awaken ->
                Route.Success(boxId = box.id).apply(_route::setValue)
            is Complete.Failed ->
                onError(state.error)
        }
    }

    /**
     * Clears the current box, then sends a fixed message to the remote log instead of the item,
     * and routes to Failed with the box type.
     */
    override fun onError(item: ExceptionItem) {
        useCase.boxRepository.setCurrentBox(null)
        val exception = Exception("Box awakening has failed")
        useCase.remoteLogRepository.sendError(exception)
        _route.value = Route.Failed(box.type)
    }

    /**
     * Quitting also clears the current box before routing.
     */
    fun onQuit() {
        useCase.boxRepository.setCurrentBox(null)
        _route.value = Route.Quit
    }

    fun setCurrentScreen(kClass: KClass<out Any>) {
        // The state is turned first into an analytics state, then into a screen name; for example
        // Transitive.Updating becomes UPDATING and then boxWake_tooLong.
        val screenName = _wake.value?.awakeningState?.let {
            when (it) {
                Idle.ShutDown -> AnalyticsAwakeningState.SHUT_DOWN
                Idle.Sleeping -> AnalyticsAwakeningState.SLEEPING
                Transitive.Awakening -> AnalyticsAwakeningState.AWAKENING
                Transitive.Updating -> AnalyticsAwakeningState.UPDATING
            }
        }?.let { analyticsAwakeningState ->
            when (analyticsAwakeningState) {
                AnalyticsAwakeningState.SLEEPING -> "boxWake_sleeping"
                AnalyticsAwakeningState.SHUT_DOWN -> "boxWake_shutDown"
                AnalyticsAwakeningState.AWAKENING -> "boxWake_wakingUp"
                AnalyticsAwakeningState.UPDATING -> "boxWake_tooLong"
            }
        }
        // If wake holds no value, no screen is reported.
        if (screenName != null) {
            statsUseCase.repository.setCurrentScreen(kClass, screenName)
        }
    }

    /**
     * Outcomes sent through route: Success and Failed carry what the next step needs, and Quit
     * carries nothing.
     */
    sealed interface Route {
        class Success(val boxId: String) : Route
        class Failed(val boxType: BoxType.Supported) : Route
        data object Quit : Route
    }

}
