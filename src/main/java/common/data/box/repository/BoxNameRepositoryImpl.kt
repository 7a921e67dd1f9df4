/*
 * Stores a box's names and variant in its own preferences and adds its uid to the shared box id
 * set, both through the injected FbxConfigurationRepository. It also builds a default name by
 * querying the box's Wi-Fi access points and BSS list at the same time and passing both to
 * DefaultBoxNameMapper.
 */
package common.data.box.repository

import common.data.box.mapper.DefaultBoxNameMapper
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.repository.BoxNameRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Box name repository implementation [BoxNameRepository]
 *
 * @property preferences [FbxConfigurationRepository]
 */
class BoxNameRepositoryImpl(
    private val preferences: FbxConfigurationRepository
) : BoxNameRepository {

    /**
     * Only the default name comes from the caller; the stored name and variant are copied from the
     * current box record.
     */
    override fun updateBoxDefaultName(boxId: String, defaultName: String?) {
        val box = preferences.getBox(boxId)
        val editor = preferences.getBoxPreferences(box.uid)
            .edit()
            .putString("boxName", box.name)
            .putString("boxDefaultName", defaultName)
            .putString("boxVariant", box.variant.name)
        editor.apply()
        val boxIdList = mutableSetOf<String>()
        val boxListPreferences = preferences.boxListPreferences
        // Register the box in the stored box id list when the list is available
        boxListPreferences.getStringSet("boxIdList", boxIdList)?.let {
            // toMutableSet builds a new set, so the set returned by getStringSet is never edited
            // in place, and adding an existing uid changes nothing.
            val currentBoxList = it.toMutableSet().apply {
                add(
                    box.uid
                )
            }
            boxListPreferences.edit().putStringSet("boxIdList", currentBoxList).apply()
        }
    }

    /**
     * Load default name of box by id
     *
     * @param boxId Id of box
     * @return [String]
     */
    suspend fun getBoxDefaultName(boxId: String) = coroutineScope {
        // Both requests run concurrently; if either fails, coroutineScope cancels the other and
        // rethrows.
        val aps = async {
            EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
                .getWifiAccessPoints()
                .exec()
        }
        val bsss = async {
            EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
                .getWifiBsss()
                .exec()
        }
        DefaultBoxNameMapper().invoke(
            apList = aps.await(),
            bssList = bsss.await()
        )
    }
}
