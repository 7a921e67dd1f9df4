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
        // selectedDayIndex indexes both the wifi_planning_days array and planning, so both must
        // cover it or the lookup throws.
        val selectedDay = dayTypes[wifiPlanning.selectedDayIndex]
        val isEnabled = wifiPlanning.isEnabled
        // The day selector shows only for an enabled per-day planning; a unified planning shows
        // the vacancy label instead.
        val isActive = !wifiPlanning.isUnified && isEnabled
        val selectedPlanning = wifiPlanning.planning[wifiPlanning.selectedDayIndex]
        // The save button appears only once the selected day has been edited.
        val isEditingDay = wifiPlanning.selectedDayIndex in wifiPlanning.editedDays
        val type = wifiPlanning.planningType

        return WifiPlanningUi(
            isContentVisible = isEnabled,
            isSelectable = isEnabled,
            isVacancyVisible = wifiPlanning.isUnified,
            isDaySelectorVisible = isActive,
            vacancy = selectedDay,
            daySelectorProgression = selectedPlanning,
            isSaveButtonVisible = isEditingDay,
            enableButtonLabel = enableMapper(type),
            imageId = imageMapper(type),
            descriptionText = descriptionMapper(type),
            imageDescription = imageDescriptionMapper(type),
            modeSelectionUi = ModeSelectionMapper(type),
        )
    }
}
