/*
 * Turns an access point's transmit and receive rates into a displayable network rate, or null.
 */
package networkapp.presentation.device.common.mapper

import networkapp.presentation.common.mapper.ByteRatesToBitUi
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.NetworkRateUi

class DeviceRateToUi : (AccessPoint?) -> NetworkRateUi? {

    private val ratesMapper = ByteRatesToBitUi()

    override fun invoke(accessPoint: AccessPoint?): NetworkRateUi? {
        val txRate = accessPoint?.txRate?.toLong()
        val rxRate = accessPoint?.rxRate?.toLong()
        // Both rates are required: a null access point or a missing rate gives null, never a
        // half-filled value.
        return if (txRate != null && rxRate != null) {
            ratesMapper(txRate, rxRate)
        } else {
            null
        }
    }
}
