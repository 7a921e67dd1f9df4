/*
 * Converts a domain main-line status into the presentation Connection: the internet state comes
 * from InternetToPresentation, and the download and upload rates each go through a rate mapper.
 */
package networkapp.presentation.home.connection.state.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.common.mapper.ConnectionStatusToConnectionRate
import networkapp.presentation.home.connection.state.model.WanState

class ConnectionToPresentation : (MainLineConnectionStatus) -> WanState.Connection {
    private val internetMapper = InternetToPresentation()
    /**
     * One rate mapper instance serves both the download and the upload rate.
     */
    private val connectionRateMapper = ConnectionStatusToConnectionRate()

    override fun invoke(status: MainLineConnectionStatus): WanState.Connection {
        return WanState.Connection(
            internetState = internetMapper.invoke(status),
            downloadRate = connectionRateMapper.invoke(status.downloadRate),
            uploadRate = connectionRateMapper.invoke(status.uploadRate)
        )
    }
}
