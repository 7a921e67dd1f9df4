/*
 * Reads typed values from Firebase Remote Config and keeps that config fetched and activated.
 * initialize applies optional defaults and a 600-second fetch interval, then runs a first
 * fetch-and-activate. After that fetch completes, it registers a realtime listener that activates
 * each pushed update. getValue reads the active value by key name and converts it by the key's
 * Kotlin class, falling back to JSON parsing; any failure becomes null with a logged error.
 * refreshImmediate ignores the fetch interval and suspends until fetch and activation finish.
 */
package common.data.remoteconfig.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import common.data.common.repository.JsonRepositoryImpl
import common.data.debugging.repository.FbxLoggerImpl
import common.data.remoteconfig.model.RemoteConfigKey
import common.data.remoteconfig.model.RemoteConfigRepository

import fr.evlevel.android.fbxosapi.utils.FbxLogger

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigRepositoryImpl(
    private val jsonRepository: JsonRepositoryImpl,
    logger: FbxLoggerImpl,
) : RemoteConfigRepository {

    private val logger: FbxLogger = logger

    /**
     * The unchecked casts hold only because each branch returns the class that key.type names; a
     * key whose T disagrees with its type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getValue(
        key: RemoteConfigKey<T>,
    ): T? {
        // Every exception below, including conversion and JSON errors, is logged and turned into
        // null.
        return try {
            val firebaseRemoteConfig = Firebase.remoteConfig
            val remoteValue = firebaseRemoteConfig.getValue(key.name)
            // Empty text counts as missing for every type, so it never reaches a conversion.
            if (remoteValue.asString().isEmpty()) {
                logger.e("RemoteConfigRepositoryImpl", "Remote config key ${key.name} is empty", null)
                return null
            }
            val type = key.type
            if (type == String::class) {
                return remoteValue.asString() as T
            }
            // Byte arrays are rebuilt with the same charset Firebase uses for its own byte-array
            // values.
            val encoding = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING
            val hasRemoteValue = remoteValue.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC
            if (type == ByteArray::class) {
                return (if (hasRemoteValue) {
                    remoteValue.asString().toByteArray(encoding)
                } else {
                    FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BYTE_ARRAY
                }) as T
            }
            // Text that is not a whole number makes asLong throw, which the outer catch turns into
            // null.
            if (type == Long::class) {
                return remoteValue.asLong() as T
            }
            if (type == Int::class) {
                // Narrowing keeps the low 32 bits, so 4294967297 becomes 1 rather than failing.
                return remoteValue.asLong().toInt() as T
            }
            if (type == Double::class) {
                return (if (hasRemoteValue) {
                    // Trimming drops spaces and control characters, so a value of 2.5 followed by
                    // a newline still parses as 2.5.
                    val valueString: String = remoteValue.asString().trim { it <= ' ' }
                    try {
                        valueString.toDouble()
                    } catch (e: NumberFormatException) {
                        // Rethrown with the offending text for the log; the outer catch still
                        // returns null.
                        throw java.lang.IllegalArgumentException(
                            "[Value: $valueString] cannot be converted to a double.",
                            e
                        )
                    }
                } else {
                    0.0
                }) as T
            }
            if (type == Boolean::class) {
                return remoteValue.asBoolean() as T
            }
            // Any other class is parsed from the value's JSON text into type.java.
            jsonRepository.parseJson(type.java, remoteValue.asString())
        } catch (e: Exception) {
            logger.e("RemoteConfigRepositoryImpl", "Get value for key $key failed: $key", e)
            null
        }
    }

    override fun initialize(resId: Int?) {
        // Forces a fresh installation token; the outcome is only logged and nothing waits on it.
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener(object : OnCompleteListener<InstallationTokenResult> {
                override fun onComplete(task: Task<InstallationTokenResult>) {
                    if (task.isSuccessful) {
                        logger.d("RemoteConfigRepositoryImpl", "Firebase auth token received")
                    } else {
                        logger.d("RemoteConfigRepositoryImpl", "Unable to get Installation auth token")
                    }
                }
            })
        val firebaseRemoteConfig = Firebase.remoteConfig
        if (resId != null) {
            firebaseRemoteConfig.setDefaultsAsync(resId)
        }
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches made within 600 seconds of the last one are served from cache.
            minimumFetchIntervalInSeconds = 600
        }).addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                logger.d("RemoteConfigRepositoryImpl", "Config settings applied")
            }
        })
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(object : OnCompleteListener<Boolean> {
            override fun onComplete(task: Task<Boolean>) {
                logger.d(
                    "RemoteConfigRepositoryImpl",
                    "Initial remote config fetch and activate isSuccessful: ${task.isSuccessful}"
                )
                // Registered only after the first fetch completes, whether or not it succeeded;
                // each call to initialize adds another listener.
                val configUpdateListener: ConfigUpdateListener = object : ConfigUpdateListener {
                    override fun onError(error: FirebaseRemoteConfigException) {
                        error.message
                    }

                    // Pushed values stay inactive until activate runs, so getValue sees them only
                    // after this.
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        configUpdate.updatedKeys.toString()
                        Firebase
                            .remoteConfig
                            .activate()
                            .addOnCompleteListener { }
                    }
                }
                firebaseRemoteConfig.addOnConfigUpdateListener(configUpdateListener)
            }

        })
    }

    /**
     * fetch(0) skips the minimum fetch interval; the result is true only when both fetch and
     * activate succeed.
     */
    override suspend fun refreshImmediate(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            Firebase.remoteConfig.fetch(0).addOnCompleteListener {
                logger.d(
                    "RemoteConfigRepositoryImpl",
                    "Immediate remote config fetch isSuccessful: ${it.isSuccessful}"
                )
                if (it.isSuccessful) {
                    Firebase.remoteConfig.activate().addOnCompleteListener { activateTask ->
                        logger.d(
                            "RemoteConfigRepositoryImpl",
                            "Immediate remote config activate isSuccessful: ${activateTask.isSuccessful}"
                        )
                        continuation.resume(activateTask.isSuccessful)
                    }
                } else {
                    continuation.resume(false)
                }
            }
        }
    }
}
