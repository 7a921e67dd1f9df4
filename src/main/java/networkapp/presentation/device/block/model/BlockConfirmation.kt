/*
 * Describes a request to block or unblock a named device; Block also records reactivate.
 */
package networkapp.presentation.device.block.model

sealed interface BlockConfirmation {
    val deviceName: String

    data class Block(override val deviceName: String, val reactivate: Boolean) : BlockConfirmation
    data class Unblock(override val deviceName: String) : BlockConfirmation
}
