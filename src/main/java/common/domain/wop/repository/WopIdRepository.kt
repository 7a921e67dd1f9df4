/*
 * Suspends to obtain the WopSid string for the box with boxId.
 */
package common.domain.wop.repository

interface WopIdRepository {

    suspend fun getWopSid(boxId: String): String
}
