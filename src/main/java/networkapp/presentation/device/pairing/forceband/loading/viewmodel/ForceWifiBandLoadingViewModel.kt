/*
 * Asks the box to force Wi-Fi onto the band passed as a navigation argument, or to lift any
 * forcing when that argument is null, then waits for the box to report the matching state before
 * routing on. The init block runs the whole sequence once per view model: the repository call, a
 * parallel wait on the state and a minimum delay, then a one-shot route. A failed state wait
 * becomes an exception handed to errorHandler, so no route is emitted on that path. onQuit clears
 * forcing on its own, and both its success path and its error action emit Route.Quit.
 */
package networkapp.presentation.device.pairing.forceband.loading.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import networkapp.domain.analytics.device.forceband.usecase.AnalyticsForceWifiBandUseCase
import networkapp.domain.forceband.usecase.ForceWifiBandUseCase
import networkapp.domain.network.model.WifiInfoModel
import networkapp.presentation.network.common.model.WifiBand

class ForceWifiBandLoadingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ForceWifiBandUseCase,
    private val statsUseCase: AnalyticsForceWifiBandUseCase
) : RequestStatusViewModel(null) {

    /**
     * Both values are read from the saved state arguments; a null forceWifiBand means the flow is
     * turning forcing off rather than on.
     */
    private val boxId by argument<String>()
    val forceWifiBand by argument<WifiBand?>()

    private val _forcedWifiBand = MutableLiveData(forceWifiBand)
    val forcedWifiBand: LiveData<WifiBand?> = _forcedWifiBand

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        viewModelScope.launch(errorHandler) {

            // Request forcing
            forceWifiBand?.let {
                useCase.networkRepository.setWifiBandForced(
                    boxId = boxId,
                    band = when (it) {
                        WifiBand._2_4G -> WifiInfoModel.Band._2_4G
                        WifiBand._5G -> WifiInfoModel.Band._5G
                        WifiBand._6G -> WifiInfoModel.Band._6G
                        WifiBand.UNKNOWN -> WifiInfoModel.Band.UNKNOWN
                    },
                    duration = ForceWifiBandUseCase.BAND_FORCING_DURATION
                )
            } ?: run {
                // Clearing uses a null band with zero duration, the same call onQuit makes.
                useCase.networkRepository.setWifiBandForced(
                    boxId = boxId,
                    band = null,
                    duration = 0L
                )
            }

            // Wait for both band state change and minimum delay
            val waitStateChange = async {
                useCase.waitWifiBandState(
                    boxId = boxId,
                    forcedState = forceWifiBand != null
                )
            }
            // joinAll finishes only when both jobs end, so the screen stays up for at least
            // MIN_DELAY even if the box answers at once.
            listOf(
                waitStateChange,
                async { delay(MIN_DELAY) }
            ).joinAll()

            // A false result from the state wait is treated as a timeout; the thrown exception
            // goes to errorHandler and skips the route below.
            if (!waitStateChange.await()) throw Exception("Timeout waiting for band forcing state")

            // Either quit or show info screen
            _route.value = forceWifiBand?.let { forceWifiBand ->
                Route.ForcingBandInfo(
                    boxId = boxId,
                    band = forceWifiBand
                )
            } ?: Route.Quit
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The analytics screen label depends only on whether a band was requested.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            if (forceWifiBand != null) "deviceOffOtherGhz" else "deviceOnOtherGhz"
        )
    }

    fun onQuit() {
        // Any error while clearing the forced band still leaves the screen
        viewModelScope.launch(errorHandler(customAction = {
            _route.value = Route.Quit
            true
        })) {
            useCase.networkRepository.setWifiBandForced(
                boxId = boxId,
                band = null,
                duration = 0L
            )
            _route.value = Route.Quit
        }
    }

    sealed interface Route {
        data object Quit : Route
        data class ForcingBandInfo(
            val boxId: String,
            val band: WifiBand
        ) : Route
    }

    companion object {
        /**
         * Four seconds, stored as 4000 milliseconds for delay.
         */
        private val MIN_DELAY = TimeUnit.SECONDS.toMillis(4)
    }
}
