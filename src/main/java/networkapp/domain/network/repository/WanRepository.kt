/*
 * Declares WAN operations keyed by uid: enabling LTE and reading LTE aggregation, xDSL and
 * main-line connection status. Each status read returns a nullable value, so callers must handle
 * null.
 */
package networkapp.domain.network.repository

import networkapp.domain.network.model.LteConnectionStatus
import networkapp.domain.network.model.MainLineConnectionStatus

interface WanRepository {
    // LTE
    suspend fun setLteEnabled(uid: String, enabled: Boolean)
    suspend fun getLteAggregationStatus(uid: String): LteConnectionStatus?

    // Connexion status
    suspend fun getConnectionXdslStatus(uid: String): Enum<*>?
    suspend fun getMainLineConnectionStatus(uid: String): MainLineConnectionStatus?
}
