/*
 * Reads a box's system configuration from the box API and turns it into domain capabilities. The
 * stored connection settings for the box id pick the service, the request runs, and the answer
 * goes through the capabilities mapper.
 */
package common.data.box.repository

import common.data.box.mapper.BoxCapabilitiesToDomain
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.BoxCapabilities
import common.domain.box.repository.BoxCapabilitiesRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

internal class BoxCapabilitiesRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
) : BoxCapabilitiesRepository {

    /**
     * Fetches the configuration on every call; a missing flag counts as false.
     */
    override suspend fun getBoxCapabilities(boxId: String): BoxCapabilities =
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))
            .getSystemConfiguration()
            .exec()
            .let { BoxCapabilitiesToDomain().invoke(it) }
}
