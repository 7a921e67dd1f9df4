/*
 * Resumes the coroutine suspended in ChangelogRepositoryImpl.forceRefresh once its fetch task
 * ends. A successful fetch is followed by activation, and the coroutine resumes with whether
 * activation succeeded; a failed fetch resumes with false at once. Each outcome is logged under
 * RemoteConfigRepositoryImpl.TAG.
 */
package networkapp.data.remoteconfig.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FetchResultListener(
    private val repository: RemoteConfigRepositoryImpl,
    private val continuation: CancellableContinuation<Boolean>,
) : OnCompleteListener<Void> {
    override fun onComplete(fetchResult: Task<Void>) {
        repository.logger.d(
            RemoteConfigRepositoryImpl.TAG,
            "Immediate remote config fetch isSuccessful: ${fetchResult.isSuccessful}"
        )

        // Exactly one branch resumes the continuation, so the waiting coroutine is resumed once
        // per completed fetch.
        if (fetchResult.isSuccessful) {
            Firebase.remoteConfig.activate().addOnCompleteListener { activateResult ->
                repository.logger.d(
                    RemoteConfigRepositoryImpl.TAG,
                    "Immediate remote config activate isSuccessful: ${activateResult.isSuccessful}"
                )

                continuation.resume(activateResult.isSuccessful)
            }
        } else {
            continuation.resume(false)
        }
    }
}
