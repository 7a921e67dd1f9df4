/*
 * Converts a domain status holding the milliseconds left into an absolute end time for the waiting
 * screen.
 */
package networkapp.presentation.device.pairing.forceband.waiting.mapper

import networkapp.domain.forceband.model.ForceWifiBandStatus
import networkapp.presentation.device.pairing.forceband.waiting.model.ForceWifiBandState

internal class ForceWifiBandStatusToPresentationMapper : (ForceWifiBandStatus) -> ForceWifiBandState {
    override fun invoke(status: ForceWifiBandStatus): ForceWifiBandState {
        // The end time depends on the clock at mapping time: remainingMs 90000 mapped at time T
        // gives T + 90000.
        val targetTime = System.currentTimeMillis() + status.remainingMs
        return ForceWifiBandState(
            targetTime,
        )
    }
}
