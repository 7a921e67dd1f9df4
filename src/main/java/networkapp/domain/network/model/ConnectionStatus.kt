/*
 * Pairs a required main-line status with a nullable LTE status.
 */
package networkapp.domain.network.model

data class ConnectionStatus(
    val main: MainLineConnectionStatus,
    val lte: LteConnectionStatus?
)
