/*
 * Turns stored box records and their connection configurations into domain BoxModel values, and
 * writes box details and the box id list back through FbxConfigurationRepository. Each read pairs
 * a stored Box with loadBoxConfiguration for the same id. Writes go to that box's own preferences
 * plus the "boxIdList" set and the "currentBoxId" string in the list preferences. deleteBox also
 * drops the in-memory configuration and component caches for the id, so a later load starts again
 * from preferences. refreshApiVersion fetches the live API configuration and saves it, asking to
 * clear the cached component only when the version, domain or port differs.
 */
package common.data.boxstore.repository

import common.data.boxstore.mapper.ApiVersionMapper
import common.data.boxstore.mapper.BoxModelToVariant
import common.data.boxstore.mapper.BoxTypeToDomain
import common.domain.box.model.BoxConnectionConfiguration
import common.domain.box.model.BoxModel
import common.domain.box.repository.BoxRepository
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.util.LinkedHashSet

class BoxRepositoryImpl(
    val preferences: FbxConfigurationRepository
) : BoxRepository {

    /**
     * The display name falls back from the stored default name to the configuration name, then to
     * ""; for example, a null defaultName with config.name "Home" gives "Home".
     */
    override fun getBox(id: String): BoxModel {
        val box = preferences.getBox(id)
        val config = preferences.loadBoxConfiguration(id)
        return BoxModel(
            box.name,
            box.defaultName
                ?: config.name
                ?: "",
            box.uid,
            BoxTypeToDomain.invoke(box, config.boxModel),
            config.isLocal,
            apiVersion = ApiVersionMapper.invoke(config)
        )
    }

    /**
     * Returns null when no current id is stored or the id is not in the box list. After deleting a
     * box that is not the last one, its id stays in "currentBoxId" but no longer matches, so the
     * result is null.
     */
    fun getCurrentBox(): BoxModel? {
        val currentBoxId = preferences.boxListPreferences.getString("currentBoxId", null)
        val box = currentBoxId?.let {
            preferences.getBoxList().firstOrNull { it.uid == currentBoxId }
        }
        return if (box != null) {
            val config = preferences.loadBoxConfiguration(box.uid)
            BoxModel(
                box.name,
                box.defaultName
                    ?: config.name
                    ?: "",
                box.uid,
                BoxTypeToDomain.invoke(box, config.boxModel),
                config.isLocal,
                apiVersion = ApiVersionMapper.invoke(config)
            )
        } else {
            null
        }
    }

    /**
     * The model is stored as a variant name, and the id is added to "boxIdList"; adding an id
     * already present leaves the set unchanged.
     */
    override fun putBox(box: BoxModel) {
        val variant = BoxModelToVariant().invoke(box.model)
        val id = box.id
        preferences.getBoxPreferences(id).edit()
            .putString("boxName", box.name)
            .putString("boxDefaultName", box.defaultName)
            .putString("boxVariant", variant.name)
            .apply()
        val boxListPreferences = preferences.boxListPreferences
        // The set from getStringSet is copied before it is changed, because SharedPreferences
        // forbids modifying the returned instance.
        boxListPreferences.getStringSet("boxIdList", LinkedHashSet())?.toMutableSet()?.let { ids ->
            ids.add(id)
            boxListPreferences.edit().putStringSet("boxIdList", ids).apply()
        }
    }

    fun setCurrentBox(id: String?) {
        preferences.boxListPreferences.edit().putString("currentBoxId", id).apply()
    }

    fun deleteBox(id: String) {
        val boxListPreferences = preferences.boxListPreferences
        val ids = boxListPreferences.getStringSet("boxIdList", null)?.toMutableSet()
        // remove returns false for an unknown id, so nothing is cleared for a box that is not
        // listed.
        if (ids != null && ids.remove(id)) {
            preferences.getBoxPreferences(id).edit().clear().apply()
            // drop cached configuration and service components of the box
            FbxConfigurationStore.cache.remove(id)
            EvlevelOsService.componentCache.remove(id)
            val editor = boxListPreferences.edit()
            // Removing the last id clears the whole list file, which also drops "currentBoxId".
            if (ids.isEmpty()) {
                editor.clear()
            } else {
                editor.putStringSet("boxIdList", ids)
            }
            editor.apply()
        }
    }

    /**
     * Loads one configuration per box, in the iteration order of the stored id set.
     */
    fun getBoxList(): ArrayList<BoxModel> {
        val boxList = preferences.getBoxList()
        return boxList.mapTo(ArrayList(boxList.size)) { box ->
            val config = preferences.loadBoxConfiguration(box.uid)
            BoxModel(
                box.name,
                box.defaultName
                    ?: config.name
                    ?: "",
                box.uid,
                BoxTypeToDomain.invoke(box, config.boxModel),
                config.isLocal,
                apiVersion = ApiVersionMapper.invoke(config)
            )
        }
    }

    /**
     * A missing API domain becomes an empty string, and the port is passed through as loaded.
     */
    fun getConfiguration(boxId: String): BoxConnectionConfiguration {
        val configuration = preferences.loadBoxConfiguration(boxId)
        return BoxConnectionConfiguration(
            configuration.apiDomain ?: "",
            configuration.securePort
        )
    }

    /**
     * True only when the loaded configuration carries an app token.
     */
    fun isBoxAuthorized(boxId: String): Boolean {
        return preferences.loadBoxConfiguration(boxId).appToken != null
    }

    suspend fun refreshApiVersion(boxId: String) {
        val originalConfiguration = preferences.loadBoxConfiguration(boxId)
        val apiConfiguration = EvlevelOsService.getEvlevelApiConfiguration(
            originalConfiguration
        )
        // The stored major and minor parts are joined as "major.minor" and compared with the
        // remote version string; for example, stored 8 and 0 give "8.0", which differs from a
        // remote "8.1".
        val configurationChanged =
            "${originalConfiguration.apiVersion}.${originalConfiguration.apiMinorVersion}" != apiConfiguration.apiVersion ||
                originalConfiguration.apiDomain != apiConfiguration.apiDomain ||
                originalConfiguration.securePort != apiConfiguration.httpsPort
        // The new configuration is always saved; configurationChanged only decides whether the
        // cached service component is dropped.
        val newConfiguration = FbxConfigurationStore.createFromApiVersion(
            apiConfiguration
        )
        preferences.saveBoxConfiguration(newConfiguration, configurationChanged)
    }
}
