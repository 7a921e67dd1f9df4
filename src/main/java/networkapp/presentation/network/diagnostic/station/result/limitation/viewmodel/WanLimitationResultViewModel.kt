/*
 * Loads a box's network usage levels for a WAN limitation and exposes them as four presentation
 * entries, with a loading status around the request. The box id and limitation come from the saved
 * state through a property delegate. The init block reads them once, calls the diagnostic use case
 * and publishes the mapped list. A one-shot quit event and analytics screen reporting are the only
 * other outputs.
 */
package networkapp.presentation.network.diagnostic.station.result.limitation.viewmodel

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

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.usecase.StationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Type.EMAIL
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Type.HD_TV
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Type.INTERNET
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Type.UHD_VIDEO
import networkapp.presentation.network.diagnostic.station.result.common.viewmodel.BaseNetworkUsageViewModel
import networkapp.presentation.network.diagnostic.station.result.limitation.mapper.LevelToPresentation

class WanLimitationResultViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: StationDiagnosticUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase
) : RequestStatusViewModel(null), BaseNetworkUsageViewModel {

    /**
     * Each read runs the delegate again and looks the value up in the saved state, so a missing
     * entry throws on first use here, inside init.
     */
    private val boxId: String by savedStateArgument()
    private val wanLimitation: StationDiagnostic.WanLimitation by savedStateArgument()

    private val _networkUsages = MutableLiveData<List<NetworkUsage>>()
    override val networkUsages: LiveData<List<NetworkUsage>> = _networkUsages

    /**
     * A single-shot event, so an observer that re-subscribes does not receive the quit signal a
     * second time.
     */
    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    init {
        // Loading is set before the launch, so the status is already loading while the request is
        // in flight.
        setLoading()
        viewModelScope.launch(errorHandler) {
            // If this call throws, setDone is skipped and the exception goes to errorHandler, so
            // no list is posted.
            val usage = useCase.getNetworkUsage(boxId, wanLimitation.usageRate)
            // The order is fixed as email, internet, HD TV, then UHD video, and each level goes
            // through its own LevelToPresentation instance.
            _networkUsages.value = listOf(
                NetworkUsage(EMAIL, LevelToPresentation()(usage.email)),
                NetworkUsage(INTERNET, LevelToPresentation()(usage.internet)),
                NetworkUsage(HD_TV, LevelToPresentation()(usage.hdTv)),
                NetworkUsage(UHD_VIDEO, LevelToPresentation()(usage.uhdVideo))
            )
            setDone()
        }
    }

    // Reads the saved state entry keyed by the @ViewModelArgument name, or by the property name if none is set
    @Suppress("UNCHECKED_CAST")
    private fun <T> savedStateArgument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A null or absent entry fails with "Missing argument" plus the property name, and the
        // unchecked cast means a wrongly typed value only fails where it is used.
        requireNotNull(savedStateHandle.get<Any>(key)) { "Missing argument ${property.name}" } as T
    }

    fun onValidateButtonClicked() {
        _quit.call()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name is always "diagDeviceAdsl", whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDeviceAdsl")
    }
}
