/*
 * Fetches the LAN host types through the OS service for the box's stored configuration, keys them
 * by their type, drops entries without one, and caches the map in typeMap, which is then returned
 * for any boxId without another request.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

class LanHostTypesHelper(val preferences: FbxConfigurationRepository) {

    var typeMap: Map<LanHost.Type, LanHostType>? = null

    suspend fun getTypes(boxId: String): Map<LanHost.Type, LanHostType> = typeMap ?: EvlevelOsService[preferences.loadBoxConfiguration(boxId)].getLanHostTypes().exec()
        .mapNotNull { type ->
            type.type?.let {
                it to type
            }
        }
        .toMap()
        .also { typeMap = it }
}
