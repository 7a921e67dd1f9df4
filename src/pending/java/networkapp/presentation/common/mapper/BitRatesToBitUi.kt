package networkapp.presentation.common.mapper

/**
 * The rates are already in bits, so they are passed on as Double without scaling.
 */
class BitRatesToBitUi : Function2<Long, Long, ConnectivityRateUi> {
    override fun invoke(rxRate: Long, txRate: Long) = RatesToUi(rxRate.toDouble(), txRate.toDouble())
}
