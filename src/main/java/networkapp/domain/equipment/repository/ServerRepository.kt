/*
 * Declares server operations keyed by uid: reading server state and configuration, the LCD
 * settings, reboot and shutdown.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.equipment.model.Server
import networkapp.domain.equipment.model.ServerConfiguration
import networkapp.domain.equipment.model.ServerLcdConfig

interface ServerRepository {

    suspend fun getServer(uid: String): Server
    /**
     * Unlike the other members it does not suspend, so it can be read outside a coroutine.
     */
    fun getServerConfiguration(uid: String): ServerConfiguration
    suspend fun getLcdConfig(uid: String): ServerLcdConfig
    /**
     * Returns a ServerLcdConfig alongside taking one.
     */
    suspend fun setLcdConfig(uid: String, serverConfig: ServerLcdConfig): ServerLcdConfig

    suspend fun reboot(uid: String)
    suspend fun shutdown(uid: String): Any
}
