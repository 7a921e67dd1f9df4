/*
 * Drives the LAN settings screen. Each click handler publishes a Route for the view to navigate
 * to. startPolling collects the wake-on-LAN flow for the box named by the saved-state argument. It
 * maps each emission to LanSettings and exposes the result through configuration.
 */
package networkapp.presentation.network.lan.settings.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenStarted
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.WakeOnLanUseCase
import networkapp.presentation.network.lan.settings.mapper.ConnectionConfigurationToLanSettingsMapper
import networkapp.presentation.network.lan.settings.model.LanSettings

class LanSettingsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WakeOnLanUseCase,
    private val statsUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel() {

    /**
     * Looked up in savedStateHandle under the key "boxId" on every read, because the delegate
     * caches nothing. A missing entry throws IllegalArgumentException.
     */
    private val boxId: String by ViewModelArgumentProperty<LanSettingsViewModel, String>(this)

    enum class Route { DHCP, WOL, PORT_FORWARD, SERVER, CLIENT }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _configuration = MutableLiveData<LanSettings>()
    val configuration: LiveData<LanSettings> = _configuration

    /**
     * Holds the running collector so a later startPolling can cancel it. It is null until the
     * first call.
     */
    private var pollingJob: Job? = null

    fun onDhcpClicked() {
        _route.value = Route.DHCP
    }

    fun onWakeOnLanClicked() {
        _route.value = Route.WOL
    }

    fun onPortForwardClicked() {
        _route.value = Route.PORT_FORWARD
    }

    fun onVpnServerClicked() {
        _route.value = Route.SERVER
    }

    fun onVpnClientClicked() {
        _route.value = Route.CLIENT
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The label is always "lanSettings", whatever screen class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "lanSettings")
    }

    fun startPolling(owner: LifecycleOwner) {
        // Cancelling first keeps a single collector. Without it, each repeated call would add
        // another job writing to configuration.
        pollingJob?.cancel()
        pollingJob = owner.launchWhenStarted(silentErrorHandler) {
            val flow = useCase.wakeOnLanEnabledFlow(boxId)
            // One mapper per launch, reused for every emission.
            val mapper = ConnectionConfigurationToLanSettingsMapper()
            flow
                .map { mapper(it) }
                .collect { _configuration.value = it }
        }
    }
}
