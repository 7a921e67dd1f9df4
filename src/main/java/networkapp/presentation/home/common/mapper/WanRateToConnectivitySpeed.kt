/*
 * Picks a display unit for a raw rate: gigabits once the value reaches one billion, megabits
 * otherwise. The untouched input is always kept alongside the scaled value.
 */
package networkapp.presentation.home.common.mapper

import networkapp.presentation.common.model.ConnectivitySpeed

class WanRateToConnectivitySpeed : (Double) -> ConnectivitySpeed {

    override operator fun invoke(bitsPerSeconds: Double): ConnectivitySpeed {

        // Only round-trips the value through Float precision and does not scale it, so large rates
        // lose their low digits.
        fun byteRateToBitRate(byteRate: Double): Double =
            byteRate.toFloat().toDouble()

        val bitRateGbps = byteRateToBitRate(bitsPerSeconds) / 1_000_000_000
        // For example, 2_500_000_000 gives 2.5 GIGA, while 999_000_000 gives 0.999 and falls
        // through to the megabit branch.
        return bitRateGbps.takeIf { rate -> rate >= 1.0 }?.let {
            ConnectivitySpeed(it, ConnectivitySpeed.UnitFactor.GIGA, bitsPerSeconds)
        } ?: run {
            // For example, 12_345_678 gives 12.345678 and becomes 12.0 below, while 8_500_000
            // stays 8.5.
            var mbpsValue = byteRateToBitRate(bitsPerSeconds) / 1_000_000
            // Above 10 Mb/s the decimal part is dropped
            if (mbpsValue > 10.0) mbpsValue = mbpsValue.toInt().toDouble()
            ConnectivitySpeed(mbpsValue, ConnectivitySpeed.UnitFactor.MEGA, bitsPerSeconds)
        }
    }
}
