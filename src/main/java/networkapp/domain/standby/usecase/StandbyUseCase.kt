/*
 * Builds a StandbyAdvice for one box id by reading its box model, repeater list and stored wake id
 * in sequence, then reducing the last two to flags; an exception from any of these calls reaches
 * the caller.
 */
package networkapp.domain.standby.usecase

import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.domain.standby.model.StandbyAdvice

/**
 * Get standby advice.
 *
 */
class StandbyUseCase(
    val boxRepository: BoxRepositoryImpl,
    val repeaterRepository: RepeaterRepositoryImpl,
    val wakeRepository: BoxWakeRepositoryImpl
) {
    /**
     * Get standby advice.
     * @return full machine standby information
     */
    suspend fun getStandbyAdvice(sid: String): StandbyAdvice {
        val model = boxRepository.getBox(sid)
        val repeaters = repeaterRepository.getRepeaters(sid)

        // An empty repeater list gives false.
        val hasRepeater = repeaters.any { repeater -> repeater.enabled }
        // Only whether a wake id is stored matters; its value is discarded.
        val canWakeBox = wakeRepository.getBoxWopSid(sid) != null

        return StandbyAdvice(model, hasRepeater, canWakeBox)
    }
}
