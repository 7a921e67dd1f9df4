/*
 * Decides whether the app should restart: true when the box should be awakened or permission is
 * missing, and true on any exception.
 */
package common.domain.box.usecase

import android.util.Log

internal class RestartCheck(
    private val useCase: BoxStatusUseCase,
    private val boxId: String,
) {
    suspend operator fun invoke() = try {
        // checkPermission is called only when shouldAwake returned false.
        useCase.shouldAwake(boxId = boxId, reach = true) || !useCase.checkPermission(boxId)
    } catch (exception: Exception) {
        Log.e("BoxStatusUseCase", "Box status check failed, restarting app", exception)
        true
    }
}
