package networkapp.presentation.network.wifiplanning.configuration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType

data class WifiPlanning(
    val isEnabled: Boolean,
    val isUnified: Boolean, // monday == tuesday && tuesday == wednesday ...
    val selectedDayIndex: Int, // Init to 0
    val planning: List<List<Boolean>>, // List<Day> --> List<Part>
    val showHelp: Boolean = false,
    val editedDays: List<Int> = emptyList(),
    val planningType: PlanningType = PlanningType.WifiOnly,
) {
    /**
     * When unified, the selected day is copied into all seven days. In that case selectedDayIndex
     * must point at an existing day in planning.
     */
    fun getFullPlanning(): List<List<Boolean>> =
        if (!isUnified) {
            planning
        } else {
            List(7) { planning[selectedDayIndex] }
        }

    /**
     * What the planning switches off: the Wi-Fi alone, or the whole box (standby) in one of its modes.
     */
    sealed interface PlanningType : Parcelable {
        @Parcelize
        data object WifiOnly : PlanningType

        @Parcelize
        data class StandBy(val mode: Mode, val boxType: StandbyBoxType) : PlanningType {
            @Parcelize
            enum class Mode : Parcelable { SUSPEND, WIFI }
        }
    }
}
