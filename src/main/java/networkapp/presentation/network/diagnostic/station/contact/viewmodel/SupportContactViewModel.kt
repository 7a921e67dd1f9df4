/*
 * Backs the station diagnostic's support contact screen: it reads station stats from the
 * saved-state arguments, sends them to analytics, and exposes the support page intent to open.
 * Construction logs a view event. onContactButtonClicked publishes the intent through openPage and
 * logs a click. setCurrentScreen tags the screen. All three use the path "diagDeviceContact". The
 * stats argument must be in the saved state before construction, because init reads it.
 */
package networkapp.presentation.network.diagnostic.station.contact.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.support.SupportUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.diag.mapper.AnalyticsDiagnosticMapper
import networkapp.domain.analytics.network.diag.model.AnalyticsStationDiagnosticInfo
import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

/**
 * ViewModel for the support contact requests.
 *
 * @param savedStateHandle Handle to saved state holding the arguments.
 * @param statsUseCase Use case sending the diagnostic analytics.
 * @param supportUseCase Data source to access the Support information.
 */
class SupportContactViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase,
    private val supportUseCase: SupportUseCase
) : ViewModel(), ArgumentViewModel {

    //region ViewModel arguments
    // Read from the saved state, keyed by the [ViewModelArgument] name or else the property name
    private val statsInfo: StationDiagnosticStatsInfo by ReadOnlyProperty<Any?, StationDiagnosticStatsInfo> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Each read of statsInfo runs this lambda again, so the key lookup and this check happen
        // on every access, not once. An absent or null entry throws IllegalArgumentException
        // naming the property.
        savedStateHandle.get<StationDiagnosticStatsInfo>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    //endregion ViewModel arguments

    private val _openPage = SingleLiveEvent<Intent>()

    /**
     * Page opening to request for help.
     */
    val openPage: LiveData<Intent> = _openPage

    /**
     * Runs during construction, so a missing stats argument makes creating the ViewModel fail
     * here.
     */
    init {
        // Values nested under channel, bandwidth or lanLinkStation become null when that parent
        // object is null, instead of throwing.
        val params: Array<AnalyticsParam> = AnalyticsDiagnosticMapper()(
            AnalyticsStationDiagnosticInfo(
                channel = statsInfo.channel?.value,
                busy = statsInfo.channel?.busy,
                rssi = statsInfo.rssi,
                band = statsInfo.stationBand,
                bandwidthDown = statsInfo.bandwidth?.bandwidthDown,
                estimatedRate = statsInfo.estimatedRate,
                throughput = statsInfo.lanLinkStation?.throughput,
                maxPortSpeed = statsInfo.lanLinkStation?.maxPortSpeed
            )
        )
        // The spread passes each mapped param as a separate vararg after the event path.
        statsUseCase.repository.onEvent(arrayOf("diagDeviceContact"), *params)
    }

    /**
     * Call when the button to go on the support page is clicked.
     */
    fun onContactButtonClicked() {
        // The intent is published before the click is logged, so observers of openPage get it even
        // if the analytics call below throws.
        _openPage.value = supportUseCase.getSupportIntent()
        val params: Array<AnalyticsParam> = AnalyticsDiagnosticMapper()(
            AnalyticsStationDiagnosticInfo(
                channel = statsInfo.channel?.value,
                busy = statsInfo.channel?.busy,
                rssi = statsInfo.rssi,
                band = statsInfo.stationBand,
                bandwidthDown = statsInfo.bandwidth?.bandwidthDown,
                estimatedRate = statsInfo.estimatedRate,
                throughput = statsInfo.lanLinkStation?.throughput,
                maxPortSpeed = statsInfo.lanLinkStation?.maxPortSpeed
            )
        )
        // Logs the same stats params as the view event in init, under the same path.
        statsUseCase.repository.onClick(arrayOf("diagDeviceContact"), *params)
    }

    /**
     * The one-element array is spread into the vararg, so the screen is tagged with
     * "diagDeviceContact" alone.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            *arrayOf("diagDeviceContact")
        )
    }
}
