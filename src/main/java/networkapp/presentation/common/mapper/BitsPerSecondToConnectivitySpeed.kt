package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.ConnectivitySpeed

object BitsPerSecondToConnectivitySpeed : Function1<Double, ConnectivitySpeed> {
    override fun invoke(bits: Double): ConnectivitySpeed {
        // Thresholds are tested on the value rounded to Float precision.
        val bitsFloat = bits.toFloat().toDouble()
        // For example, 2_500_000 gives 2.5 MEGA. Anything below 1000 is kept as the raw bits with
        // UNIT, and rawValue always holds the input.
        val (value, unitFactor) = when {
            (bitsFloat / 1e9) >= 1 -> (bitsFloat / 1e9) to ConnectivitySpeed.UnitFactor.GIGA
            (bitsFloat / 1e6) >= 1 -> (bitsFloat / 1e6) to ConnectivitySpeed.UnitFactor.MEGA
            (bitsFloat / 1000f) >= 1 -> (bitsFloat / 1000f) to ConnectivitySpeed.UnitFactor.KILO
            else -> (bits) to ConnectivitySpeed.UnitFactor.UNIT
        }

        return ConnectivitySpeed(
            value = value,
            unitFactor = unitFactor,
            rawValue = bits
        )
    }
}
