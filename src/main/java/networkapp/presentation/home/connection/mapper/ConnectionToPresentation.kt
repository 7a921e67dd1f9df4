/*
 * Builds the presentation connection model from a main-line status. The internet type and state
 * come from InternetToPresentation. The download and upload rates each go separately through the
 * same ConnectionStatusToConnectionRate mapper.
 */
package networkapp.presentation.home.connection.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.common.mapper.ConnectionStatusToConnectionRate
import networkapp.presentation.home.connection.model.WanState

class ConnectionToPresentation : (MainLineConnectionStatus) -> WanState.Connection {
    /**
     * The mappers are created once per instance and reused on every call.
     */
    private val internetMapper = InternetToPresentation()
    private val connectionRateMapper = ConnectionStatusToConnectionRate()

    override fun invoke(status: MainLineConnectionStatus): WanState.Connection {
        return WanState.Connection(
            internetState = internetMapper(status),
            downloadRate = connectionRateMapper(status.downloadRate),
            uploadRate = connectionRateMapper(status.uploadRate),
        )
    }
}
