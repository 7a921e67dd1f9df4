/*
 * Gives the down and up rates of a connected log entry as a NetworkRateUi; disconnected entries,
 * and connected ones without bandwidth, yield null.
 */
package networkapp.presentation.home.connection.log.mapper

import networkapp.presentation.common.mapper.BitRatesToBitUi
import networkapp.presentation.common.model.NetworkRateUi
import networkapp.presentation.home.connection.log.model.ConnectionLog

class RateMapper : (ConnectionLog) -> NetworkRateUi? {
    val ratesMapper = BitRatesToBitUi()

    override fun invoke(log: ConnectionLog): NetworkRateUi? =
        (log as? ConnectionLog.Connected)?.bandwidth?.run {
            ratesMapper(down, up)
        }
}
