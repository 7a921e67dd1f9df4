/*
 * Logs at debug level, under the repository's tag, that a settings task finished, without checking
 * whether it succeeded.
 */
package networkapp.data.remoteconfig.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigSettingsAppliedListener(
    private val impl: RemoteConfigRepositoryImpl,
) : OnCompleteListener<Any?> {
    override fun onComplete(it: Task<Any?>) {
        impl.logger.d(
            RemoteConfigRepositoryImpl.TAG,
            "Config settings applied"
        )
    }
}
