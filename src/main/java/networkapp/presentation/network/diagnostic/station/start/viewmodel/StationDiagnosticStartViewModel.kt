/*
 * Decides where the station diagnostic start screen goes next. When the start button is clicked,
 * it asks StationDiagnosticUseCase whether the box named by the boxId navigation argument is
 * ready. It then emits one Route: run the diagnostic, update the box first, or report that the WAN
 * is down. checkingState shows loading while the check runs. After the update screen returns,
 * onBoxUpdated sends the diagnostic route only if the update succeeded.
 */
package networkapp.presentation.network.diagnostic.station.start.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.Box
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.update.auto.model.UpdateResult

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.model.StationDiagnosticSetupState
import networkapp.domain.network.usecase.StationDiagnosticUseCase

class StationDiagnosticStartViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val stationDiagnosticUseCase: StationDiagnosticUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase
) : RequestStatusViewModel(null) {

    // Navigation argument; the key is the @ViewModelArgument name if set, else the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate's lambda runs on every read of boxId, so each read looks the value up again
        // in savedStateHandle. If the argument is missing, that read throws.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _checkingState = MutableLiveData<RequestStatus>()
    val checkingState: LiveData<RequestStatus> = _checkingState

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The same fixed screen name is reported whatever screenClass is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDeviceStart")
    }

    /**
     * Any result other than SUCCESS leaves route unchanged, so the screen stays where it is.
     */
    fun onBoxUpdated(result: UpdateResult) {
        if (result == UpdateResult.SUCCESS) {
            _route.value = Route.Diagnostic(boxId = boxId)
        }
    }

    fun onStartDiagnosticButtonClicked() {
        viewModelScope.launch {
            // Loading is set before the suspending call and cleared only after the route has been
            // emitted.
            _checkingState.setLoading()

            // The when is used as an expression without an else, so the compiler requires the
            // listed cases to cover every setup state.
            val route = when (val setupState = stationDiagnosticUseCase.getSetupState(boxId)) {
                StationDiagnosticSetupState.Available -> Route.Diagnostic(boxId = boxId)
                is StationDiagnosticSetupState.NotAvailable.NeedUpdate ->
                    Route.Update(box = BoxModelToPresentation()(setupState.box))
                StationDiagnosticSetupState.NotAvailable.WanDown -> Route.WanDown
            }
            _route.value = route

            _checkingState.setDone()
        }
    }

    /**
     * These are the destinations the fragment reacts to. Each Route value is delivered through
     * route.
     */
    sealed interface Route {
        data class Diagnostic(val boxId: String) : Route
        data class Update(val box: Box) : Route
        data object WanDown : Route
        data object Quit : Route
    }

}
