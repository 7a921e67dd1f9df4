/*
 * Turns an optional connectivity speed into the rate value shown in the UI. The value is a number
 * rounded to one decimal with trailing zeros removed, paired with a megabit or gigabit unit
 * resource. It also carries a bar value built from the raw rate and a flag that is set at a raw
 * rate of 100000 or more. A null speed yields empty value and unit texts, a "-" bar value and the
 * flag off.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import kotlin.math.pow
import kotlin.math.round
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.rate.model.ConnectionRatesValueUi

class ConnectivitySpeedToValueRateUi : (ConnectivitySpeed?) -> ConnectionRatesValueUi.RateValueUi {
    override fun invoke(speed: ConnectivitySpeed?): ConnectionRatesValueUi.RateValueUi {
        val noParameters = emptyList<Nothing>()

        return speed?.let {
            val bps = it.rawValue
            // The threshold compares the raw rate, not the converted value: 99999 gives false and
            // 100000 gives true.
            val hasRadius = bps >= 100000

            // The precomputed value is only used for gigabit speeds, otherwise convert to megabits
            val value = (if (it.unitFactor == ConnectivitySpeed.UnitFactor.GIGA) it.value else null)
                ?: (bps / 1E06)

            val decimals = 1
            // Rounds to one decimal by scaling by ten, so 12.34 becomes 123.4, rounds to 123 and
            // ends as 12.3.
            val displayValue = (round(value * 10.0.pow(decimals)) / 10.0.pow(decimals))
                .getCleanString()

            val unit = if (it.unitFactor == ConnectivitySpeed.UnitFactor.GIGA) {
                R.string.speed_gigabit_unit
            } else {
                R.string.speed_megabit_unit
            }

            val barValue = ConnectivitySpeedToValuePlaceholderUi(bps)
            ConnectionRatesValueUi.RateValueUi(
                hasRadius,
                ParametricStringUi(ParametricStringUi.RawString(displayValue), noParameters, false),
                ParametricStringUi(ParametricStringUi.StringResource(unit), ArrayList(0), false),
                barValue
            )
        } ?: ConnectionRatesValueUi.RateValueUi(
            false,
            ParametricStringUi(ParametricStringUi.RawString(""), noParameters, false),
            ParametricStringUi(ParametricStringUi.RawString(""), noParameters, false),
            ParametricStringUi(ParametricStringUi.RawString("-"), noParameters, false)
        )
    }
}

/**
 * Prints with %f in the default locale, then drops trailing zeros and a trailing separator, so 2.0
 * gives "2.000000", then "2.", then "2". A string that does not contain the default separator is
 * returned unchanged.
 */
private fun Double.getCleanString(): String {
    val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
    return String.format(Locale.getDefault(), "%f", this)
        .apply {
            if (contains(decimalSeparator)) {
                return replace("0*$".toPattern().toRegex(), "") // strip useless zeros
                    .replace("${Regex.escape(decimalSeparator.toString())}$".toPattern().toRegex(), "") // strip decimal separator if remains
            }
        }
}
