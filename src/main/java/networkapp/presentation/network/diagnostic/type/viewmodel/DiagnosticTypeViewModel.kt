/*
 * Backs the diagnostic-type selection screen. The box id comes from the saved-state arguments.
 * Each click handler wraps that id in a Route and posts it to a SingleLiveEvent, which the screen
 * observes through route. Screen tracking is passed on to the analytics repository under a fixed
 * name.
 */
package networkapp.presentation.network.diagnostic.type.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import networkapp.domain.analytics.network.diag.usecase.AnalyticsDiagnosticUseCase
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class DiagnosticTypeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statUseCase: AnalyticsDiagnosticUseCase
) : ViewModel(), ArgumentViewModel {
    /**
     * Both variants carry the same boxId, so only the variant tells the screen which diagnostic to
     * open.
     */
    sealed interface Route {
        data class WifiDiagnostic(val boxId: String) : Route
        data class StationDiagnostic(val boxId: String) : Route
    }

    // Read from the saved state, keyed by the @ViewModelArgument name when set, else by the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read. A missing argument therefore throws only when a click
        // handler reads boxId, not when the view model is built.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _route = SingleLiveEvent<Route>()
    /**
     * Exposed as plain LiveData, so only this class can post routes.
     */
    val route = _route as LiveData<Route>

    fun onWifiDiagnosticClicked() {
        _route.value = Route.WifiDiagnostic(boxId)
    }

    fun onStationDiagnosticClicked() {
        _route.value = Route.StationDiagnostic(boxId)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name stays the same whatever screenClass is passed in.
        statUseCase.repository.setCurrentScreen(screenClass, "diagTypeSelection")
    }
}
