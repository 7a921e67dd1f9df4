/*
 * A view model for a successful station diagnostic result. It reads the box id, device, stats info
 * and estimated download rate from the SavedStateHandle through the argument() delegate, exposes
 * the device as LiveData and reports navigation through route. Creating it logs a "diagDeviceOk"
 * analytics event built from the stats info, and setCurrentScreen logs the screen display under
 * the same key. Each button handler emits one Route that carries whatever data the next screen
 * needs.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.diag.mapper.AnalyticsDiagnosticMapper
import networkapp.domain.analytics.network.diag.model.AnalyticsStationDiagnosticInfo
import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

class OkResultViewModel(
    override val savedStateHandle: SavedStateHandle,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase
) : RequestStatusViewModel(null), ImageManagerViewModel {

    // Inputs
    private val boxId: String by argument()
    /**
     * argument() looks this value up under the key "device", not under the property name.
     */
    @ViewModelArgument("device")
    private val initialDevice: DiagnosticDevice by argument()
    private val statsInfo: StationDiagnosticStatsInfo by argument()
    /**
     * This value is read only in onUsagesButtonClicked, so if it is missing the exception comes at
     * that click, not when the view model is built.
     */
    private val estimatedDownloadRate: Long by argument()

    // Outputs
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _device = MutableLiveData<DiagnosticDevice>()
    val device: LiveData<DiagnosticDevice> = _device

    /**
     * Routes are one-shot navigation events, so a screen that observes again does not replay a
     * past click.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // The device is set during construction, so the first observer gets it at once. Because
        // init reads initialDevice and statsInfo here, and imageManager reads boxId above, a
        // missing argument makes construction throw.
        _device.value = initialDevice

        with(statsInfo) {
            val info = AnalyticsStationDiagnosticInfo(
                channel = channel?.value,
                busy = channel?.busy,
                rssi = rssi,
                band = stationBand,
                bandwidthDown = bandwidth?.bandwidthDown,
                estimatedRate = estimatedRate,
                throughput = lanLinkStation?.throughput,
                maxPortSpeed = lanLinkStation?.maxPortSpeed
            )
            // The mapper turns info into an array of params, which is spread as varargs after the
            // event name array.
            statsUseCase.repository.onEvent(
                arrayOf("diagDeviceOk"),
                *AnalyticsDiagnosticMapper()(info)
            )
        }
    }

    // Reads a saved state argument, keyed by the @ViewModelArgument name if set, else by the property name
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // The handle is read again on every property access. Both a missing key and a stored
            // null throw, and the message names the property, not the key.
            savedStateHandle.get<T>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    // Actions
    fun onProblemButtonClicked() {
        _route.value = Route.Support(statsInfo)
    }

    fun onUsagesButtonClicked() {
        _route.value = Route.Usages(
            boxId = boxId,
            estimatedDownloadRate = estimatedDownloadRate
        )
    }

    fun onValidateButtonClicked() {
        _route.value = Route.Quit
    }

    /**
     * Both calls use the "diagDeviceOk" key. onDisplay is sent with an empty param array.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        val repository = statsUseCase.repository
        repository.setCurrentScreen(screenClass, *arrayOf("diagDeviceOk"))
        repository.onDisplay(arrayOf("diagDeviceOk"), *emptyArray<AnalyticsParam>())
    }

    /**
     * Each case holds exactly what its target needs: Usages has the box id and rate, Support has
     * the stats info, and Quit has no data.
     */
    sealed interface Route {
        data class Usages(
            val boxId: String,
            val estimatedDownloadRate: Long
        ) : Route

        data class Support(
            val statsInfo: StationDiagnosticStatsInfo
        ) : Route

        data object Quit : Route
    }
}
