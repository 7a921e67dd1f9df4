/*
 * Connects a Play services Task to a suspended coroutine. Registered as the task's completion
 * listener, it resumes the given continuation once, either with the task's result or by throwing
 * the task's failure into it.
 */
package networkapp.data.notification.repository

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class MessagingTokenListener<TResult>(
    private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // A task that is not successful, such as a canceled one, may have no exception, so a
        // generic Exception is thrown instead. The early return keeps the continuation from being
        // resumed twice.
        if (!task.isSuccessful) {
            Log.w(EXTRA_FIREBASE, "Fetching FCM registration token failed", task.exception)
            continuation.resumeWithException(task.exception
                ?: Exception("Unable to get Firebase token"))
            return
        }
        continuation.resume(task.result)
    }

    companion object {
        private const val EXTRA_FIREBASE = "FIREBASE"
    }
}
