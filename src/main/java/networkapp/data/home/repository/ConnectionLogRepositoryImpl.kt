/*
 * Fetches the box's connection log for a given address and turns each record into a domain entry
 * chosen by the record's type.
 */
package networkapp.data.home.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import networkapp.data.home.mapper.ConnectionConnectionLogToDomain
import networkapp.data.home.mapper.LinkConnectionLogToDomain

class ConnectionLogRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
) {
    /**
     * Loads the stored configuration for ip and runs the log request. It then dispatches each
     * record: link records go to the link mapper and conn records go to the connection mapper,
     * which throws if a record lacks its connection name.
     */
    suspend fun getConnectionLog(ip: String) =
        EvlevelOsService.get(preferences.loadBoxConfiguration(ip))
            .getConnectionLogs()
            .exec()
            .let { logs ->
                val linkMapper = LinkConnectionLogToDomain()
                val connectionMapper = ConnectionConnectionLogToDomain()
                logs.map { log ->
                    when (log.type) {
                        ConnectionLog.Type.link -> linkMapper.invoke(log)
                        ConnectionLog.Type.conn -> connectionMapper.invoke(log)
                    }
                }
            }
}
