package common.data.wop.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.wop.repository.WopIdRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

/**
 * Wake-on-PON session id of a box, read through its API.
 */
class WopIdRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
) : WopIdRepository {

    override suspend fun getWopSid(boxId: String): String =
        EvlevelOsService[preferences.loadBoxConfiguration(boxId)].getWop().exec().wopSid
}
