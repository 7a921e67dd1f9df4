/*
 * Forwards the stand-by mode picker's result to the WifiPlanningViewModel, calling
 * onStandbyModeChoice with the chosen mode.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel

/**
 * Implementing Function1 lets an instance be passed directly where a result callback is expected,
 * as the fragment does with observeNavigationResult.
 */
internal class PickerResultHandler(
    private val receiver: WifiPlanningViewModel
) : Function1<PickerResult<WifiPlanning.PlanningType.StandBy.Mode>, Unit> {
    /**
     * Only a single choice is acted on.
     */
    override fun invoke(result: PickerResult<WifiPlanning.PlanningType.StandBy.Mode>) {
        // Multiple and Cancelled results fall through to Unit and are ignored.
        when (result) {
            is PickerResult.Single -> receiver.onStandbyModeChoice(result.value)
            is PickerResult.Multiple<*>,
            is PickerResult.Cancelled<*>,
            -> Unit
        }
    }
}
