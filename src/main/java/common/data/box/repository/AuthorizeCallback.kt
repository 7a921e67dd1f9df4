/*
 * Bridges an authorization callback to a suspended coroutine: failure resumes it with the
 * exception, while success first reloads and re-saves the box configuration with true, then
 * resumes with Unit.
 */
package common.data.box.repository

import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthorizeCallback(
    private val repository: AuthenticationRepositoryImpl,
    private val boxId: String,
    private val continuation: CancellableContinuation<Unit>,
) : FbxCallback<Authorization> {
    override fun onFailure(e: Exception) = continuation.resumeWithException(e)

    override fun onSuccess(result: Authorization) {
        with(repository.preferences) {
            loadBoxConfiguration(boxId).let {
                saveBoxConfiguration(it, true)
            }
        }
        continuation.resume(Unit)
    }
}
