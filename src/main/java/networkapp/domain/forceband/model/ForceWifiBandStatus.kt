/*
 * Forced-band state; a remainingMs of zero means forcing is inactive.
 */
package networkapp.domain.forceband.model

data class ForceWifiBandStatus(
    val remainingMs: Long
)
