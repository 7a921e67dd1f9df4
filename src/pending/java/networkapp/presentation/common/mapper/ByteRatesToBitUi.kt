package networkapp.presentation.common.mapper

class ByteRatesToBitUi : Function2<Long, Long, ConnectivityRateUi> {
    /**
     * There are 8 bits per byte, so 125_000 B/s becomes 1_000_000 bit/s.
     */
    override fun invoke(rxRate: Long, txRate: Long): ConnectivityRateUi {
        return RatesToUi(
            rxRate = rxRate.times(8.0),
            txRate = txRate.times(8.0)
        )
    }
}
