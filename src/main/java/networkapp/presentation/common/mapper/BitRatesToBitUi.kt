/*
 * Feeds rates that are already in bits to the shared rate formatter, converting each Long to
 * Double without any scaling.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.NetworkRateUi

class BitRatesToBitUi : Function2<Long, Long, NetworkRateUi> {
    override fun invoke(rxRate: Long, txRate: Long) = RatesToUi()(rxRate.toDouble(), txRate.toDouble())
}
