/*
 * Holds the epoch-millisecond time at which the forced-band countdown ends.
 */
package networkapp.presentation.device.pairing.forceband.waiting.model

data class ForceWifiBandState(
    val targetDate: Long,
)
