/*
 * Standby settings that reuse StandbyStatus.PlanningMode, with a resolution value and a list of
 * Boolean flags.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class StandbyConfiguration(
        val usePlanning: Boolean,
        val planningMode: StandbyStatus.PlanningMode,
        val resolution: Int,
        val mapping: List<Boolean>
)
