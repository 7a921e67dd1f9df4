/*
 * Builds the screen state for the planning editor from a WifiPlanning. It reads the localized day
 * names from resources and uses the same index to pick both the selected day's name and its
 * planning. It derives visibility flags from the enabled and unified settings. The button text,
 * image, descriptions and mode row come from the type mappers.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import android.content.Context
import fr.evlevel.network.R.array
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningUi

class WifiPlanningToUi(
    private val context: Context
) : (WifiPlanning) -> WifiPlanningUi {

    private val enableMapper = EnableButtonMapper()
    private val descriptionMapper = DescriptionMapper()
    private val imageDescriptionMapper = ImageDescriptionMapper()
    private val imageMapper = ImageMapper()

    override operator fun invoke(wifiPlanning: WifiPlanning): WifiPlanningUi {
        val dayTypes = context.resources.getStringArray(array.wifi_planning_days)
        // selectedDayIndex indexes both the day-name array and planning, so it must be valid for
        // both; an out-of-range value throws here or at the planning lookup.
        val selectedDay = dayTypes[wifiPlanning.selectedDayIndex]
        val isEnabled = wifiPlanning.isEnabled
        // The day selector shows only for an enabled per-day planning.
        val isActive = !wifiPlanning.isUnified && isEnabled
        val selectedPlanning = wifiPlanning.planning[wifiPlanning.selectedDayIndex]
        // The selected day is marked edited once it differs from the loaded planning.
        val isEditingDay = wifiPlanning.selectedDayIndex in wifiPlanning.editedDays
        val type = wifiPlanning.planningType

        return WifiPlanningUi(
            isEnableChecked = isEnabled,
            isTimeSelectionUiVisible = isEnabled,
            isAllDaysChecked = wifiPlanning.isUnified,
            isDaySelectorVisible = isActive,
            day = selectedDay,
            planning = selectedPlanning,
            isCurrentDayEdited = isEditingDay,
            enableButtonText = enableMapper(type),
            image = imageMapper(type),
            description = descriptionMapper(type),
            imageDescription = imageDescriptionMapper(type),
            modeSelection = ModeSelectionMapper(type),
        )
    }
}
