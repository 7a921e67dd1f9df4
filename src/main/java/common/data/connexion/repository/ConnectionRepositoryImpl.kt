package common.data.connexion.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.repository.ConnectionRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

/**
 * Connection settings of a box, read through its API.
 */
class ConnectionRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
) : ConnectionRepository {

    /**
     * Ports allowed for remote access (and for the source ports of port forwarding), both bounds
     * included, as the box reports them.
     */
    override suspend fun getRemoteAccessPortRange(boxId: String): IntRange =
        EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
            .getConnectionConfiguration()
            .exec()
            .run { remoteAccessMinPort..remoteAccessMaxPort }
}
