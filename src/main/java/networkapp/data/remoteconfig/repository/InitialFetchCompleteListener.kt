/*
 * Runs when the initial fetch-and-activate task from RemoteConfigRepositoryImpl.fetch ends and
 * logs whether it succeeded. Whatever the outcome, it then registers a real-time update listener
 * on the given config, so later server-side changes are activated on the default instance as they
 * arrive.
 */
package networkapp.data.remoteconfig.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class InitialFetchCompleteListener(
    private val impl: RemoteConfigRepositoryImpl,
    private val config: FirebaseRemoteConfig
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        impl.logger.d(
            RemoteConfigRepositoryImpl.TAG,
            "Initial remote config fetch and activate isSuccessful: ${task.isSuccessful}"
        )

        val listener = object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                configUpdate.updatedKeys.toString()

                // Received updates are fetched but not applied until activate runs; activating
                // here makes later getValue calls read the new values.
                FirebaseRemoteConfig.getInstance()
                    .activate()
                    .addOnCompleteListener { it.isSuccessful }
            }
            override fun onError(error: FirebaseRemoteConfigException) {
                error.message
            }
        }

        config.addOnConfigUpdateListener(listener)
    }
}
