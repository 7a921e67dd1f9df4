/*
 * Builds the box's WAN connection status from the WAN repository. The main line status is
 * normalised and may be refined by an xDSL lookup. The LTE aggregation status is fetched alongside
 * it, and the two are combined into a ConnectionStatus. Three flows repeat these lookups through
 * periodicEmit, and the LTE flow uses a shorter period.
 */
package networkapp.domain.network.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.link.repository.LinkRepositoryImpl
import common.domain.error.model.NoEntityException
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.domain.network.model.ConnectionStatus
import networkapp.domain.network.model.LteConnectionStatus
import networkapp.domain.network.model.MainLineConnectionStatus

class WanUseCase(
    val repository: WanRepositoryImpl,
    val brandAppRepository: BrandApplicationRepositoryImpl,
    val linkRepository: LinkRepositoryImpl,
) {
    /**
     * A line that is not UP gets media UNKNOWN, whatever the repository reported. An UP line
     * reported as XDSL triggers a second repository call, whose result replaces that media. Any
     * other UP media is returned unchanged.
     */
    private suspend fun getMainLineConnectionStatus(boxId: String): MainLineConnectionStatus =
        repository.getMainLineConnectionStatus(boxId).let {
            if (it.state != MainLineConnectionStatus.State.UP) {
                return@let it.copy(media = MainLineConnectionStatus.Media.UNKNOWN)
            }
            if (it.media != MainLineConnectionStatus.Media.XDSL) return@let it
            it.copy(media = repository.getConnectionXdslStatus(boxId))
        }

    /**
     * Only NoEntityException becomes null. Any other failure from the repository reaches the
     * caller.
     */
    suspend fun getLteConnectionStatus(boxId: String): LteConnectionStatus? = coroutineScope {
        try {
            repository.getLteAggregationStatus(boxId)
        } catch (e: NoEntityException) {
            // No LTE aggregation available on this box
            null
        }
    }

    /**
     * Both lookups run concurrently on the Default dispatcher, so the wait is about that of the
     * slower one. A failure in either one fails the whole call.
     */
    suspend fun getConnectionStatus(boxId: String) = withContext(Dispatchers.Default) {
        val status = async {
            getMainLineConnectionStatus(boxId)
        }
        val lteConnectionStatus = async {
            getLteConnectionStatus(boxId)
        }

        val s = status.await()
        // For example, a line that is down has media UNKNOWN, so any LTE status is dropped and
        // ConnectionStatus holds null for it.
        val l = lteConnectionStatus.await()
        // LTE status is only relevant when aggregated with a DSL line
        ConnectionStatus(
            s,
            l?.takeIf { s.media in VALID_LTE_AGGREGATION_MEDIAS }
        )
    }

    fun connectionStatusStateFlow(
        boxId: String,
        initialDelay: Boolean,
    ): Flow<ConnectionStatus> = flow {
        periodicEmit(
            CONNECTION_STATUS_TIMER,
            initialDelay
        ) {
            getConnectionStatus(boxId)
        }
    }

    fun lteConnectionStatusFlow(
        boxId: String,
        initialDelay: Boolean,
    ): Flow<LteConnectionStatus> = flow {
        periodicEmit(
            LTE_CONNECTION_STATUS_TIMER,
            initialDelay
        ) {
            // A box without LTE aggregation yields null here, which is raised as an
            // IllegalStateException instead of being emitted.
            getLteConnectionStatus(boxId) ?: error("No LTE connection")
        }
    }

    fun mainLineConnectionStatusStateFlow(
        boxId: String,
        initialDelay: Boolean,
    ): Flow<MainLineConnectionStatus> = flow {
        periodicEmit(
            CONNECTION_STATUS_TIMER,
            initialDelay
        ) {
            getMainLineConnectionStatus(boxId)
        }
    }

    companion object {
        /**
         * Periods given to periodicEmit; LTE is polled more often than the main line.
         */
        private const val CONNECTION_STATUS_TIMER = 5000L
        private const val LTE_CONNECTION_STATUS_TIMER = 2000L

        /**
         * Media for which getConnectionStatus keeps the LTE status; any other media, UNKNOWN
         * included, drops it.
         */
        private val VALID_LTE_AGGREGATION_MEDIAS = arrayOf(
            MainLineConnectionStatus.Media.XDSL,
            MainLineConnectionStatus.Media.ADSL,
            MainLineConnectionStatus.Media.VDSL
        )
    }
}
