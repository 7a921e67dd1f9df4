/*
 * Wraps the default Firebase Remote Config instance. fetch sets a minimum fetch interval, starts
 * the initial fetch and activation, and passes their completion to ConfigSettingsAppliedListener
 * and InitialFetchCompleteListener. getValue converts the active value to the type carried by a
 * RemoteConfigKey and returns null when the value is empty or conversion fails.
 */
package networkapp.data.remoteconfig.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import common.data.common.repository.JsonRepositoryImpl
import common.data.debugging.repository.FbxLoggerImpl
import common.data.remoteconfig.model.RemoteConfigKey

class RemoteConfigRepositoryImpl(
    val jsonRepository: JsonRepositoryImpl,
    val logger: FbxLoggerImpl
) {
    fun <T : Any> getValue(key: RemoteConfigKey<T>): T? {
        val type = key.type
        try {
            val value = Firebase.remoteConfig.getValue("server_firmware_version")

            // An empty string counts as absent: it is logged as an error and null is returned
            // before any type conversion.
            if (value.asString().isEmpty()) {
                logger.e(
                    TAG,
                    "Remote config key server_firmware_version is empty",
                    null
                )
                return null
            }

            return when (type) {
                String::class -> value.asString() as T
                ByteArray::class -> when (value.source) {
                    // A static source means there is neither a remote value nor an in-app default,
                    // so the library's default byte array is returned.
                    FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BYTE_ARRAY as T
                    else -> value.asByteArray() as T
                }
                Long::class -> value.asLong() as T
                // Narrowing keeps the low 32 bits, so a remote 4294967297 becomes 1.
                Int::class -> value.asLong().toInt() as T
                Double::class -> value.asDouble() as T
                Boolean::class -> value.asBoolean() as T
                else -> jsonRepository.gson.fromJson(value.asString(), type.java) as T
            }
        } catch (e: Exception) {
            // Non-numeric text for Long, Int or Double, and JSON that Gson cannot parse, end here
            // as null.
            logger.e(
                TAG,
                "Get value for key $key failed: $key",
                e
            )
            return null
        }
    }

    /**
     * Applies the fetch settings, then fetches and activates the remote values; once that ends,
     * config updates are listened to.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetch() {
        val config = Firebase.remoteConfig
        (config.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches within 600 seconds of the last one are served from cache; forceRefresh
            // passes 0 to fetch, which skips this interval.
            minimumFetchIntervalInSeconds = 600
        }) as Task<Any?>).addOnCompleteListener(ConfigSettingsAppliedListener(this))
        (config.fetchAndActivate() as Task<Any?>)
            .addOnCompleteListener(InitialFetchCompleteListener(this, config))
    }

    companion object {
        const val TAG = "RemoteConfigRepositoryImpl"
    }
}
