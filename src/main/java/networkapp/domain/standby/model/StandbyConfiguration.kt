package networkapp.domain.standby.model

/**
 * Standby configuration data.
 *
 */
data class StandbyConfiguration(
    val isEnabled: Boolean,
    val planning: List<List<Boolean>>,
    val planningMode: StandbyPlanningMode,
    val resolution: Int?
)
