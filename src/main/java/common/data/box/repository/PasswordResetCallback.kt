package common.data.box.repository

import common.domain.box.model.PasswordReset
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import fr.evlevel.android.fbxosapi.api.entity.PasswordReset as ApiPasswordReset

/**
 * Resumes the coroutine waiting in [AuthenticationRepositoryImpl.askPasswordReset] once the box
 * grants the tracked password reset, with the reset token.
 */
class PasswordResetCallback(
    private val continuation: CancellableContinuation<PasswordReset>,
) : FbxCallback<ApiPasswordReset> {

    override fun onFailure(exception: Exception) = continuation.resumeWithException(exception)

    override fun onSuccess(result: ApiPasswordReset) = continuation.resume(PasswordReset(result.token))
}
