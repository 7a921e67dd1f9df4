/*
 * Formats upload and download rates, given in bits, into two strings that share one unit resource
 * picked by the larger of the two rates.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import java.text.NumberFormat
import networkapp.presentation.common.model.NetworkRateUi

class RatesToUi : (Double, Double) -> NetworkRateUi {

    companion object {
        private val SPEED_UNIT_REF =
            arrayOf(
                R.string.speed_bit_unit,
                R.string.speed_kilobit_unit,
                R.string.speed_megabit_unit,
                R.string.speed_gigabit_unit
            )
    }

    override fun invoke(upload: Double, download: Double): NetworkRateUi {
        var uValue = upload.toFloat()
        var dValue = download.toFloat()

        var unitId = 0
        // Divides at least once, so the result is in kilobits or above, and keeps going while
        // either value is 1000 or more; for example, 2500000 and 40000 become 2500 and 40 at kilo,
        // then 2.5 and 0.04 at mega.
        do {
            uValue /= 1000
            dValue /= 1000
            unitId++
        } while ((uValue >= 1000 || dValue >= 1000) && unitId < SPEED_UNIT_REF.size)

        val uValueNf = NumberFormat.getNumberInstance().apply {
            // Values under 99 keep one fraction digit, so 0.04 prints as "0" and 150.6 as "151",
            // using the default locale.
            maximumFractionDigits = if (uValue < 99) 1 else 0
        }
        val uString = uValueNf.format(uValue)

        val dValueNf = NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = if (dValue < 99) 1 else 0
        }
        val dString = dValueNf.format(dValue)

        val unitRef = SPEED_UNIT_REF[unitId]

        return NetworkRateUi(uString, dString, unitRef)
    }
}
