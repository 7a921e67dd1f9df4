/*
 * Builds a box's standby planning: with standby support, it fetches configuration and status in
 * parallel in the caller's scope and adds the box model; otherwise it uses the compatibility call.
 */
package networkapp.domain.network.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import networkapp.domain.network.model.StandbyPlanning

internal class StandbyPlanningBlock(
    private val wuc: WifiUseCase,
    private val boxId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): StandbyPlanning =
        if (wuc.isStandbyAvailable(boxId)) {
            with(scope) {
                // Both calls start before either await, so they overlap; the box model is read
                // only after both finish.
                val configurationCall = async { wuc.getStandbyConfiguration(boxId) }
                val statusCall = async { wuc.getStandbyStatus(boxId) }
                StandbyPlanning(
                    configuration = configurationCall.await(),
                    isSuspendAvailable = statusCall.await().isSuspendAvailable,
                    boxType = wuc.boxRepository.getBox(boxId).model
                )
            }
        } else {
            wuc.getStandbyPlanningCompat(boxId)
        }
}
