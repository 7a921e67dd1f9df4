/*
 * Reports the current standby planning state, the timestamp of the next change and the modes that
 * can be chosen.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class StandbyStatus(
        val usePlanning: Boolean,
        val override: Boolean,
        val planningMode: PlanningMode,
        val nextChange: Long,
        val availablePlanningModes: List<PlanningMode>
) {
    /**
     * availablePlanningModes lists which of these constants are offered.
     */
    enum class PlanningMode {
        suspend,

        wifi_off
    }
}
