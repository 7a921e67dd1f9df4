/*
 * Builds the standby mode picker from a request, with one choice per mode in enum order and a
 * single preselected index.
 */
package networkapp.presentation.network.wifiplanning.mode.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType.StandBy
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest

class StandbyModeToPickerUi : (StandbyModePickerRequest, Set<Int>?) -> PickerUi<StandBy.Mode> {
    override fun invoke(request: StandbyModePickerRequest, initialIndexes: Set<Int>?): PickerUi<StandBy.Mode> {
        // A non-empty initialIndexes wins and only its first element is kept, so {2, 0} selects 2
        // in that set's order. A null or empty set falls back to the position of request.current,
        // so WIFI selects its own enum index.
        return PickerUi(
            title = ParametricStringUi.create(R.string.standby_mode_picker_title),
            message = ParametricStringUi.create(R.string.standby_mode_picker_info_button),
            choices = StandBy.Mode.entries.map(StandbyModeToPickerChoice(request.boxType)),
            selectedIndexes = setOf(initialIndexes?.firstOrNull()
                ?: StandBy.Mode.entries.indexOf(request.current)),
        )
    }
}
