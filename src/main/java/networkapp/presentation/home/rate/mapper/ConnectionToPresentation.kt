/*
 * Maps a main-line connection status to a ConnectionRate for one direction. The direction is fixed
 * at construction: DOWNLOAD reads downloadRate and UPLOAD reads uploadRate. Both go through one
 * shared ConnectionStatusToConnectionRate.
 */
package networkapp.presentation.home.rate.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.common.mapper.ConnectionStatusToConnectionRate
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType

class ConnectionToPresentation(
    private val type: ConnectionRateType,
) : Function1<MainLineConnectionStatus, ConnectionRate> {
    private val connectionRateMapper = ConnectionStatusToConnectionRate()

    override fun invoke(status: MainLineConnectionStatus): ConnectionRate {
        // This is a when expression with no else branch, so it compiles only while every
        // ConnectionRateType value has a branch.
        return when (type) {
            ConnectionRateType.DOWNLOAD -> connectionRateMapper.invoke(status.downloadRate)
            ConnectionRateType.UPLOAD -> connectionRateMapper.invoke(status.uploadRate)
        }
    }
}
