package networkapp.domain.standby.model

/**
 * Standby status data.
 *
 */
data class StandbyStatus(
    val isEnabled: Boolean,
    val planningMode: StandbyPlanningMode,
    val nextChangeTime: Long?,
    val isSuspendAvailable: Boolean
)
