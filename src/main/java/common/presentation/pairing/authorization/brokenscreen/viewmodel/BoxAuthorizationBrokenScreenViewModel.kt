/*
 * Runs the screen shown when box authorization is broken. A countdown starts when the object is
 * built and lowers the validation button's remaining time once per period until it reaches zero.
 * Pairing errors and the "still not working" click each send a one-shot route: to an error display
 * or to support.
 */
package common.presentation.pairing.authorization.brokenscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenValidateButtonState
import common.presentation.pairing.error.model.PairingError
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BoxAuthorizationBrokenScreenViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsAuthorizeUseCase,
) : RequestStatusViewModel(null) {

    /**
     * Holds the remaining countdown time, starting at TOTAL_COUNTDOWN; each tick swaps in a new
     * state object.
     */
    internal val _validationState = MutableLiveData(BoxBrokenValidateButtonState(TOTAL_COUNTDOWN))
    val validationState: LiveData<BoxBrokenValidateButtonState> = _validationState

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Waits on Default but writes on Main, since LiveData.value must be set on the main
        // thread. From 5000 the ticks give 4000, 3000, 2000, 1000 and then 0, which ends the loop.
        // A null state also ends it.
        viewModelScope.launch(Dispatchers.Default) {
            while ((_validationState.value?.remainingTime ?: 0L) > 0L) {
                delay(COUNTDOWN_PERIOD)
                withContext(Dispatchers.Main) {
                    _validationState.value
                        ?.let { _validationState.value = BoxBrokenValidateButtonState(it.remainingTime - COUNTDOWN_PERIOD) }
                }
            }
        }
    }

    /**
     * A null error sends no route.
     */
    fun onPairingError(error: PairingError?) {
        error?.let {
            _route.value = Route.Error(error)
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "boxAuthorizeBrokenScreen")
    }

    fun stillNotWorkingClicked() {
        _route.value = Route.Support
    }

    sealed interface Route {
        data object Support : Route
        data class Error(val error: PairingError) : Route
    }

    companion object {
        const val TOTAL_COUNTDOWN = 5000L
        const val COUNTDOWN_PERIOD = 1000L
    }
}
