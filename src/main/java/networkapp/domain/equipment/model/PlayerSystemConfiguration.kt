/*
 * Holds a player's firmware version, serial and an uptime value.
 */
package networkapp.domain.equipment.model

data class PlayerSystemConfiguration(
    val firmwareVersion: String,
    val serial: String,
    val uptimeVal: Long
)
