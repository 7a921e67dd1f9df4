package networkapp.domain.equipment.model

/**
 * Orientation and brightness are plain Ints; no range is enforced here.
 */
data class ServerLcdConfig(
 val orientation: Int,
 val brightness: Int,
 val isWifiKeyEnabled: Boolean,
 val orientationForced: Boolean
)
