package fr.evlevel.android.fbxosapi.service

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.ApiVersion

/**
 * Process-wide singleton: every caller asking for the same uid gets the same FbxConfiguration
 * instance.
 */
object FbxConfigurationStore {
    // Store one configuration per evlevel uid. This allow using the configs for multiple evlevel
    // at the same time. So when creating manager, the evlevel uid must be given and this uid
    // will fetch the right config from this store, using `get(uid: String)`.
    // A "default" configuration is also stored.
    internal val cache = linkedMapOf(
        Pair(
            "default",
            FbxConfiguration.defaultConfiguration
        )
    )

    /**
     * Create FbxConfiguration from an ApiVersion instance. Allow retrieval from static store, base
     * configuration and update from new incoming data.
     */
    fun createFromApiVersion(apiVersion: ApiVersion): FbxConfiguration {
        // A new uid is stored through set before its fields are filled; the stored object is this
        // same instance, so the updates below land in the store.
        val evlevelUid = apiVersion.uid
        // Get existing config to update, else create, init with base info and put in store.
        val config = cache[evlevelUid]
            ?: FbxConfiguration(apiVersion.uid).also {
                set(it)
            }

        // Update config
        config.apiRootPath = apiVersion.apiBaseUrl
        config.apiDomain = apiVersion.apiDomain
        config.securePort = apiVersion.httpsPort
        config.boxModel = apiVersion.boxModel
        config.name = apiVersion.deviceName
        config.setApiVersion(apiVersion.apiVersion)

        return config
    }

    /**
     * Get configuration for requested evlevel UID.
     *
     * @param uid This is registered evlevel UID, used as unique ID
     * @return the configuration of this evlevel. Configuration must have been set once before, else
     * an exception is thrown.
     */
    internal fun get(uid: String): FbxConfiguration {
        // Throws IllegalStateException for a uid never passed through set or createFromApiVersion.
        // "default" is always present.
        return checkNotNull(cache[uid]) {
            "Missing configuration for box id: $uid"
        }
    }

    /**
     * Set a configuration. If this configuration is in store, merge information.
     * @param configuration A Evlevel configuration
     */
    fun set(configuration: FbxConfiguration) {
        // Merging keeps the existing instance, so references handed out earlier see the new
        // values. apiRootPath and boxModel are not copied here.
        val knownConfig = cache[configuration.evlevelUid]
        if(knownConfig != null) {
            knownConfig.apiDomain = configuration.apiDomain
            knownConfig.securePort = configuration.securePort
            knownConfig.name = configuration.name
            knownConfig.apiVersion = configuration.apiVersion
            knownConfig.apiMinorVersion = configuration.apiMinorVersion
        } else {
            // The first config for a uid is stored by reference; later edits to the caller's
            // object show up in the store.
            cache[configuration.evlevelUid] = configuration
        }
    }
}
