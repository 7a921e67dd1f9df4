/*
 * Converts the API's standby planning mode into the domain planning mode, one case for each value.
 */
package networkapp.data.standby.mapper

import fr.evlevel.android.fbxosapi.api.entity.StandbyStatus

import networkapp.domain.standby.model.StandbyPlanningMode

internal class PlanningModeToDomain : (StandbyStatus.PlanningMode) -> StandbyPlanningMode {
    /**
     * The when has no else branch, so any new API mode must be added here before this compiles.
     */
    override fun invoke(mode: StandbyStatus.PlanningMode): StandbyPlanningMode = when (mode) {
        StandbyStatus.PlanningMode.suspend -> StandbyPlanningMode.SUSPEND
        StandbyStatus.PlanningMode.wifi_off -> StandbyPlanningMode.WIFI_OFF
    }
}
