package networkapp.presentation.network.wifiplanning.mode.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.wifiplanning.AnalyticsWifiPlanningUseCase
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest

/**
 * The standby mode picker of the planning screen: its choices come from the request (current mode and box type),
 * and its help item routes to the standby advice.
 */
class StandbyModePickerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsWifiPlanningUseCase,
) : PickerViewModel<StandbyModePickerRequest, WifiPlanning.PlanningType.StandBy.Mode>(savedStateHandle) {

    @ViewModelArgument("request")
    override val initialArgument: StandbyModePickerRequest by argument()

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onHelpButtonClicked() {
        _route.value = Route.HELP
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "standbyModePicker")
    }

    enum class Route {
        HELP
    }
}
