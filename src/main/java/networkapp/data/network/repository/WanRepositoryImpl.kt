/*
 * Reads the box's WAN state, meaning the xDSL status, the main line connection status and the LTE
 * aggregation info. Each value is fetched with exec() and turned into a domain model by its
 * mapper.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import networkapp.data.network.mapper.LteConfigurationToDomain
import networkapp.data.network.mapper.MainLineConnectionStatusToDomain
import networkapp.data.network.mapper.XdslStatusToMediaDomain

class WanRepositoryImpl(private val preferences: FbxConfigurationRepository) {

    /**
     * The configuration is loaded again on each call, so every public method does a fresh lookup
     * for its box id.
     */
    fun api(boxId: String) = EvlevelOsService[preferences.loadBoxConfiguration(boxId)]

    suspend fun getConnectionXdslStatus(boxId: String) = XdslStatusToMediaDomain(api(boxId).getConnectionXDSLStatus().exec())

    /**
     * This call and the LTE one switch to Dispatchers.IO through withContext, but
     * getConnectionXdslStatus runs on the caller's context.
     */
    suspend fun getMainLineConnectionStatus(boxId: String) = withContext(Dispatchers.IO) {
        MainLineConnectionStatusToDomain()(api(boxId).getConnectionStatus().exec())
    }

    suspend fun getLteAggregationStatus(boxId: String) = withContext(Dispatchers.IO) {
        LteConfigurationToDomain()(api(boxId).getLteAggregationInfo().exec())
    }

}
