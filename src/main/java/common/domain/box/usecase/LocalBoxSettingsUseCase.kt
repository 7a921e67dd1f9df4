/*
 * Checks whether a port falls within the remote-access range reported for a box, and uses the full
 * port range when that lookup fails.
 */
package common.domain.box.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.connexion.repository.ConnectionRepositoryImpl
import kotlinx.coroutines.supervisorScope

class LocalBoxSettingsUseCase(
    val boxRepository: BoxRepositoryImpl,
    private val connectionRepository: ConnectionRepositoryImpl,
) {
    suspend fun getValidPortRange(boxId: String): IntRange {
        // Any exception from the lookup yields 0 to 65535, so port 8080 then passes and 70000
        // fails.
        return try {
            supervisorScope {
                connectionRepository.getRemoteAccessPortRange(boxId)
            }
        } catch (e: Exception) {
            IntRange(0, 65535)
        }
    }

    suspend fun isPortValid(id: String, port: Int): Boolean {
        val validPortRange = getValidPortRange(id)

        return port in validPortRange
    }
}
