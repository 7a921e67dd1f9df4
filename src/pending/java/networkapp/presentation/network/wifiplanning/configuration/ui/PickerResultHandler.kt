package networkapp.presentation.network.wifiplanning.configuration.ui

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel

internal class PickerResultHandler(
    private val receiver: WifiPlanningViewModel
) : Function1<PickerResult, Unit> {
    /**
     * Only a single choice is acted on, and its value is cast to a StandBy mode, so any other type
     * throws.
     */
    override fun invoke(result: PickerResult) {
        when (result) {
            is PickerResult.Single -> receiver.onModeSelected(result.value as WifiPlanning.PlanningType.StandBy.Mode)
            is PickerResult.Multiple,
            is PickerResult.Cancelled,
            -> Unit
        }
    }
}
