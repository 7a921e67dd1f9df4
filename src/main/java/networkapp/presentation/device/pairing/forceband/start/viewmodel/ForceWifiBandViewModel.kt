/*
 * Decides what happens when the user asks to force a box onto the 2.4 GHz band. It checks the
 * box's requirements through ForceWifiBandUseCase, then routes to an update, routes straight to
 * waiting for the force-band status, or raises a warning. Each warning stays in LiveData until the
 * view reports it handled. A split-band warning needs an accepted answer before the wait route is
 * emitted.
 */
package networkapp.presentation.device.pairing.forceband.start.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.Box
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.update.auto.model.TargetApiVersion
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.forceband.usecase.AnalyticsForceWifiBandUseCase
import networkapp.domain.forceband.model.ForceWifiBandRequirements
import networkapp.domain.forceband.usecase.ForceWifiBandUseCase
import networkapp.presentation.device.pairing.forceband.start.model.ForceWifiBandWarnings
import networkapp.presentation.network.common.model.WifiBand

class ForceWifiBandViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ForceWifiBandUseCase,
    private val statsUseCase: AnalyticsForceWifiBandUseCase
) : RequestStatusViewModel() {

    /**
     * Box id read from the screen arguments; it is the key for both the requirements check and the
     * wait route.
     */
    private val boxId: String by argument()

    sealed interface Route {
        data class Update(val box: Box, val targetApiVersion: TargetApiVersion) : Route
        // The band defaults to 2.4 GHz, and enableOnly2d4g relies on that default by passing only
        // the box id.
        data class WaitForceBandStatus(val boxId: String, val band: WifiBand = WifiBand._2_4G) : Route
    }

    private val _warnings = MutableLiveData<ForceWifiBandWarnings>()
    val warnings: LiveData<ForceWifiBandWarnings> = _warnings

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Loading is shown around the check. If checkRequirements throws, the exception leaves the
     * coroutine to errorHandler and setDone is not reached.
     */
    fun onEnableOnly2d4gClick() = viewModelScope.launch(errorHandler) {
        setLoading()
        when (val requirements = useCase.checkRequirements(boxId)) {
            is ForceWifiBandRequirements.NeedUpdate -> {
                val box = BoxModelToPresentation()(requirements.boxModel)
                // The update route carries the box mapped to its presentation model and a fixed
                // target API version.
                _route.value = Route.Update(box, TargetApiVersion(13, 0))
            }
            ForceWifiBandRequirements.None -> enableOnly2d4g()
            // Warnings do not navigate; the flow continues only once the view answers the dialog
            // or acknowledges the message.
            ForceWifiBandRequirements.BandSplit -> _warnings.value = ForceWifiBandWarnings.BANDS_SPLIT
            ForceWifiBandRequirements.Disabled2d4g -> _warnings.value = ForceWifiBandWarnings.DISABLED_24
        }
        setDone()
    }

    fun onSplitBandDisclaimerAnswered(accepted: Boolean) = viewModelScope.launch(errorHandler) {
        // Acts only while BANDS_SPLIT is still pending, so a late or repeated answer cannot
        // navigate twice; a refusal only clears the warning.
        if (_warnings.value == ForceWifiBandWarnings.BANDS_SPLIT) {
            if (accepted) enableOnly2d4g()
            // Cleared once answered, so a replayed warning does not show the dialog again.
            _warnings.value = ForceWifiBandWarnings.NONE
        }
    }

    private fun enableOnly2d4g() {
        _route.value = Route.WaitForceBandStatus(boxId)
    }

    fun onWarningMessageDisplayed() {
        _warnings.value = ForceWifiBandWarnings.NONE
    }

    /**
     * Reports the given screen class to analytics under a fixed screen name.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceConnect24Ghz")
    }
}
