/*
 * Feeds byte rates to the shared rate formatter as bits. Each Long is multiplied by 8.0 first, so
 * 1_000 bytes/s becomes 8_000.0 bits/s.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.NetworkRateUi

class ByteRatesToBitUi : Function2<Long, Long, NetworkRateUi> {
    override fun invoke(rxRate: Long, txRate: Long): NetworkRateUi {
        return RatesToUi()(
            rxRate.times(8.0),
            txRate.times(8.0)
        )
    }
}
