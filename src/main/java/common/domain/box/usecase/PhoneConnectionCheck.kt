/*
 * Starts the box reach check and the internet wait side by side and reports whether either of them
 * gave true.
 */
package common.domain.box.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class PhoneConnectionCheck(
    private val useCase: BoxStatusUseCase,
    private val boxId: String?,
) {
    suspend operator fun invoke(): Boolean = coroutineScope {
        val internetWait = async { InternetWait(useCase).invoke() }
        val boxReachCheck = async { BoxReachCheck(useCase, boxId).invoke() }
        // coroutineScope returns only after both children finish, even when the box check has
        // already answered true.
        boxReachCheck.await() || internetWait.await()
    }
}
