/*
 * Declares suspend operations on players, keyed by uid and an Int playerId: listing, configuration
 * and reboot.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.equipment.model.Player

interface PlayerRepository {

    suspend fun getPlayers(uid: String): List<Player>
    suspend fun getPlayerConfiguration(uid: String, playerId: Int): Player
    suspend fun reboot(uid: String, playerId: Int)
}
