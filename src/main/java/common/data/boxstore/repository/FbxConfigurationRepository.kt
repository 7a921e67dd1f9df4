/*
 * Keeps box records and connection settings in Android SharedPreferences, using one
 * "boxListPreferences" file for the id list and one "boxPreferences-<id>" file per box.
 * loadBoxConfiguration reuses the FbxConfigurationStore cached object for an id, creating and
 * registering one if none exists, and refreshes its fields from that box's file. Callers that load
 * the same id therefore share one instance. saveBoxConfiguration writes an instance back and can
 * drop the service's cached component.
 */
package common.data.boxstore.repository

import android.content.Context
import android.content.SharedPreferences
import common.data.boxstore.entity.Box
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

class FbxConfigurationRepository(
    val context: Context
) {

    val boxListPreferences: SharedPreferences = context.getSharedPreferences(
        "boxListPreferences",
        Context.MODE_PRIVATE
    )

    fun getBoxPreferences(id: String): SharedPreferences {
        val preferenceName = "boxPreferences-$id"
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * An empty stored name is treated as null, and a missing variant defaults to REGULAR.
     * enumValueOf throws IllegalArgumentException if the stored variant name is unknown.
     */
    fun getBox(id: String): Box {
        val preferences = getBoxPreferences(id)
        return Box(
            id,
            preferences.getString("boxName", null)?.takeUnless { it.isEmpty() },
            preferences.getString("boxDefaultName", null),
            preferences.getString("boxVariant", null)
                ?.let { enumValueOf<Box.Variant>(it) }
                ?: Box.Variant.REGULAR)
    }

    /**
     * Returns an empty list when no id set is stored; the order follows the stored set.
     */
    fun getBoxList(): List<Box> {
        return boxListPreferences.getStringSet("boxIdList", null)
            ?.map { id -> getBox(id) }
            ?: emptyList()
    }

    fun loadBoxConfiguration(id: String): FbxConfiguration {
        val boxPreferences = getBoxPreferences(id)
        val configuration = FbxConfigurationStore.cache[id]
            ?: FbxConfiguration(id).also { FbxConfigurationStore.set(it) }
        configuration.evlevelUid = id
        // The app token, session token and salt are set only when stored, so the cached object
        // keeps earlier values otherwise. appId, name, root path and domain are overwritten even
        // with null, and a missing port becomes 0.
        boxPreferences.getString("appToken", null)?.let {
            configuration.setAuthorizationToken(it)
        }
        configuration.appId = boxPreferences.getString("appId", null)
        boxPreferences.getString("device_type", null)?.let {
            // unknown board names are stored as no model
            configuration.boxModel = try {
                BoardName.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        configuration.name = boxPreferences.getString("device_name", null)
        configuration.apiRootPath = boxPreferences.getString("api_base_url", null)
        configuration.apiDomain = boxPreferences.getString("apiDomain", null)
        configuration.securePort = boxPreferences.getInt("httpsPort", 0)
        boxPreferences.getString("sessionToken", null)?.let {
            configuration.sessionToken = it
        }
        boxPreferences.getString("passwordSalt", null)?.let {
            configuration.passwordSalt = it
        }
        // a session is only usable with both its salt and its token
        if (configuration.passwordSalt == null || configuration.sessionToken == null) {
            // For example, a stored session token with no salt in either the file or the cached
            // object leaves both fields null.
            configuration.passwordSalt = null
            configuration.sessionToken = null
        }
        boxPreferences.getString("api_version", null)?.let {
            configuration.setApiVersion(it)
        }
        // The object keeps a reference to this box's preferences file.
        configuration.preferenceCache = boxPreferences
        return configuration
    }

    fun saveBoxConfiguration(configuration: FbxConfiguration, clearComponent: Boolean) {
        // The file is chosen by the configuration's evlevelUid, so that field must be set first,
        // as loadBoxConfiguration does.
        configuration.saveToPreferences(getBoxPreferences(configuration.evlevelUid))
        if (clearComponent) {
            EvlevelOsService.componentCache.remove(configuration.evlevelUid)
        }
    }
}
