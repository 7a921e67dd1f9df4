/*
 * Holds whether remote control is available, with an optional IP.
 */
package networkapp.domain.equipment.model

data class RemoteControl(
    val isAvailable : Boolean,
    val ip: String?
)
