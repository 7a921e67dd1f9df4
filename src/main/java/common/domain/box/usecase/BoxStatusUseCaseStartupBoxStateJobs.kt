/*
 * Runs the name refresh alongside a job that calls refreshWopSid and then subscribeNotifications,
 * and suspends until both jobs finish.
 */
package common.domain.box.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun BoxStatusUseCase.startupBoxStateJobs(
    scope: CoroutineScope,
    boxId: String
) {
    listOf(
        scope.launch {
            refreshBoxName(boxId)
        },
        scope.launch {
            refreshWopSid(boxId)
            subscribeNotifications(boxId)
        }
    ).joinAll()
}
