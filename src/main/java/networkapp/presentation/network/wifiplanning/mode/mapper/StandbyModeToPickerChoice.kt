/*
 * Turns a standby mode into one picker choice for the given box type. The title and description
 * depend only on the mode, while the label comes from LabelMapper and so also varies with the box
 * type.
 */
package networkapp.presentation.network.wifiplanning.mode.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType.StandBy

class StandbyModeToPickerChoice(boxType: StandbyBoxType) : (StandBy.Mode) -> PickerChoiceUi<StandBy.Mode> {
    /**
     * Built once per instance, so every mode mapped by this object uses the same box type.
     */
    val labelMapper: LabelMapper = LabelMapper(boxType)

    override fun invoke(mode: StandBy.Mode): PickerChoiceUi<StandBy.Mode> {
        // The resource id from the mapper is wrapped without parameters and used by both branches
        // below.
        val label = labelMapper(mode).let { ParametricStringUi.create(it) }
        // Both branches use the same label colours, so only the texts differ between SUSPEND and
        // WIFI.
        return when (mode) {
            StandBy.Mode.SUSPEND -> PickerChoiceUi(
                title = ParametricStringUi.create(R.string.standby_mode_picker_choice_suspend_title),
                value = mode,
                description = ParametricStringUi.create(R.string.standby_mode_picker_choice_suspend_description),
                label = label,
                labelStyle = PickerChoiceUi.LabelStyle(
                    textColor = R.attr.colorOnOk,
                    backgroundTint = R.attr.colorOk,
                ),
            )

            StandBy.Mode.WIFI -> PickerChoiceUi(
                title = ParametricStringUi.create(R.string.standby_mode_picker_choice_wifi_title),
                value = mode,
                description = ParametricStringUi.create(R.string.standby_mode_picker_choice_wifi_description),
                label = label,
                labelStyle = PickerChoiceUi.LabelStyle(
                    textColor = R.attr.colorOnOk,
                    backgroundTint = R.attr.colorOk,
                ),
            )
        }
    }
}
