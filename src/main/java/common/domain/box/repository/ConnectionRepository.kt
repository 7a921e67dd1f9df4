/*
 * Suspends to fetch the remote access port range for a box.
 */
package common.domain.box.repository

interface ConnectionRepository {

    suspend fun getRemoteAccessPortRange(boxId: String): IntRange
}
