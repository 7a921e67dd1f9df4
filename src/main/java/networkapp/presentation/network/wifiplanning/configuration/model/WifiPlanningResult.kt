/*
 * Describes a Wi-Fi planning configuration's outcome as a parcelable value: either nothing
 * changed, or a change tagged with the affected planning type.
 */
package networkapp.presentation.network.wifiplanning.configuration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WifiPlanningResult : Parcelable {
    @Parcelize
    data object None : WifiPlanningResult

    /**
     * Only groups the three change results by name; each implements WifiPlanningResult directly,
     * not Changed.
     */
    interface Changed {
        @Parcelize
        data class Disabled(val planningType: WifiPlanning.PlanningType) : WifiPlanningResult

        @Parcelize
        data class Enabled(val planningType: WifiPlanning.PlanningType) : WifiPlanningResult

        @Parcelize
        data class Modified(val planningType: WifiPlanning.PlanningType) : WifiPlanningResult
    }
}
