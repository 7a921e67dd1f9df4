/*
 * Loads a station's network usage levels once, as soon as the view model is built, and publishes
 * them as four presentation items for the screen. The constructor marks the request as loading,
 * reads the domain usage for the box and rate arguments in a coroutine, maps each level, then
 * marks the request done. Any failure goes to errorHandler instead. Separately, the validate
 * button raises a quit event, and screen views are reported to analytics.
 */
package networkapp.presentation.network.diagnostic.station.result.usage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.usecase.StationDiagnosticUseCase
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage
import networkapp.presentation.network.diagnostic.station.result.common.viewmodel.BaseNetworkUsageViewModel
import networkapp.presentation.network.diagnostic.station.result.limitation.mapper.LevelToPresentation

class NetworkUsageViewModel : RequestStatusViewModel, BaseNetworkUsageViewModel {

    override val savedStateHandle: SavedStateHandle
    private val useCase: StationDiagnosticUseCase
    private val statsUseCase: AnalyticsStationDiagnosticUseCase

    constructor(
        savedStateHandle: SavedStateHandle,
        useCase: StationDiagnosticUseCase,
        statsUseCase: AnalyticsStationDiagnosticUseCase
    ) : super(null) {
        // These are assigned before the coroutine below is launched, because that coroutine reads
        // boxId and rate.
        this.savedStateHandle = savedStateHandle
        this.useCase = useCase
        this.statsUseCase = statsUseCase

        setLoading()

        // If getNetworkUsage throws, the exception goes to errorHandler, and neither the list nor
        // setDone is reached.
        viewModelScope.launch(errorHandler) {
            val networkUsage = useCase.getNetworkUsage(boxId, rate)

            // The list order is fixed as email, internet, HD TV, then UHD video. Each domain level
            // is converted by a fresh LevelToPresentation mapper.
            _networkUsages.value = listOf(
                NetworkUsage(
                    type = NetworkUsage.Type.EMAIL,
                    level = LevelToPresentation()(networkUsage.email)
                ),
                NetworkUsage(
                    type = NetworkUsage.Type.INTERNET,
                    level = LevelToPresentation()(networkUsage.internet)
                ),
                NetworkUsage(
                    type = NetworkUsage.Type.HD_TV,
                    level = LevelToPresentation()(networkUsage.hdTv)
                ),
                NetworkUsage(
                    type = NetworkUsage.Type.UHD_VIDEO,
                    level = LevelToPresentation()(networkUsage.uhdVideo)
                ),
            )

            setDone()
        }
    }

    private val boxId: String by argument()

    private val rate: Long by argument()

    private val _networkUsages = MutableLiveData<List<NetworkUsage>>()
    override val networkUsages: LiveData<List<NetworkUsage>> = _networkUsages

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    fun onValidateButtonClicked() {
        // This emits a quit event that carries no data.
        _quit.call()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The screen is reported under the fixed name "diagDeviceUsages", whatever class is
        // passed.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            "diagDeviceUsages",
        )
    }
}
