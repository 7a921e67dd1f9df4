/*
 * Authorizes this app on a box. It sends a tracked authorize request built from the repository's
 * app details and the device model, suspends until the request's callback resumes, and then saves
 * the box.
 */
package common.domain.box.usecase

import android.os.Build

import common.data.box.repository.AuthenticationRepositoryImpl
import common.data.box.repository.AuthorizeCallback
import common.data.box.repository.AuthorizeCancelHandler

import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData

import kotlinx.coroutines.suspendCancellableCoroutine

class BoxAuthorizationUseCase(
    private val authenticationRepository: AuthenticationRepositoryImpl,
    private val saveBoxUseCase: SaveBoxUseCase
) {

    suspend fun authorize(boxId: String) {
        // Suspends until AuthorizeCallback resumes the continuation. If it resumes with an
        // exception, that exception is thrown here.
        suspendCancellableCoroutine<Unit> { continuation ->
            val api = authenticationRepository.getApi(boxId)
            val call = api.authorizeTracked(
                AuthorizeData(
                    authenticationRepository.context,
                    authenticationRepository.appName,
                    authenticationRepository.appVersion,
                    Build.MODEL
                )
            )
            call.enqueue(AuthorizeCallback(authenticationRepository, boxId, continuation))
            // Stop the pending authorization request when the coroutine is cancelled
            continuation.invokeOnCancellation(AuthorizeCancelHandler(call))
        }
        // Runs only after the authorize call has resumed normally, so a failed authorization never
        // saves the box.
        saveBoxUseCase.saveBox(boxId)
    }
}
