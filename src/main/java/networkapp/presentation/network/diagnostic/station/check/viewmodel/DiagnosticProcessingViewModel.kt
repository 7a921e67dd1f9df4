/*
 * Runs a station diagnostic for a box and device taken from the saved state, and publishes the
 * next screen as a Route through LiveData. loadData() reads both arguments, starts the diagnostic
 * and maps its result to a Route with StationDiagnosticToRoute. Screen tracking is passed on to
 * the analytics use case.
 */
package networkapp.presentation.network.diagnostic.station.check.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.usecase.StationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.check.mapper.StationDiagnosticToRoute
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

class DiagnosticProcessingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: StationDiagnosticUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase,
) : RequestStatusViewModel(null) {

    /**
     * Possible outcomes of the diagnostic; WanSaturation carries no data, while the other routes
     * keep the box id for the next screen.
     */
    sealed interface Route {
        data class WifiRange(
            val boxId: String,
            val device: DiagnosticDevice,
        ) : Route

        data object WanSaturation : Route

        data class WanLimitation(
            val boxId: String,
            val limitation: StationDiagnostic.WanLimitation,
        ) : Route

        data class Ok(
            val boxId: String,
            val device: DiagnosticDevice,
            val estimatedDownloadRate: Long,
            val statsInfo: StationDiagnosticStatsInfo,
        ) : Route
    }

    /**
     * Only this class writes routes; observers get the read-only route view below.
     */
    private val _route = MutableLiveData<Route>()
    val route: LiveData<Route> = _route

    // Saved state key: the non-empty @ViewModelArgument name if present, otherwise the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lambda runs on every read, so each access looks the key up again; a missing or null
        // entry throws instead of giving a default.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Same lookup rule as boxId, typed as DiagnosticDevice.
     */
    private val device: DiagnosticDevice by ReadOnlyProperty<ArgumentViewModel, DiagnosticDevice> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<DiagnosticDevice>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Runs the diagnostic; the processing screen calls it when its view is set up. Failures go to
     * errorHandler, in which case _route is never set.
     */
    fun loadData() {
        viewModelScope.launch(errorHandler) {
            // boxId and device are first read inside the launched block, so a missing argument
            // throws there rather than in loadData itself; the mapper is built from both and then
            // applied to the diagnostic result.
            _route.value = StationDiagnosticToRoute(boxId, device)(
                useCase.startDiagnostic(boxId, device.id)
            )
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name is fixed, whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDeviceSearch")
    }
}
