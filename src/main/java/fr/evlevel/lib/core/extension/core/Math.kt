package fr.evlevel.lib.core.extension.core

import java.text.DecimalFormatSymbols
import kotlin.math.pow
import kotlin.math.round

/**
 * Ties round to even: 1.25.roundToDecimals() is round(12.5) / 10 = 1.2.
 */
fun Double.roundToDecimals(decimalCount: Int = 1) = 10.0
    .pow(decimalCount)
    .let { power -> round(this * power) / power }

fun Double.toPrettyString(): String {
    // Read DecimalSymbols to define the local 'decimalSeparator' (figure out 'fr' does use a '.' or ',' as decimal separator)
    val separator: Char = DecimalFormatSymbols.getInstance().decimalSeparator

    // %f uses the default locale with six decimals: 2.5 gives "2.500000", trimmed to "2.5"; 3.0
    // ends as "3".
    var string = String.format("%f", this)

    if (string.contains(separator)) {
        // Remove trailing '0'
        string = string.replace("0*$".toRegex(), "") // removing every 0 at end of string

        // Remove trailing '.' | ','
        string = string.replace("${Regex.escape(separator.toString())}$".toRegex(), "")
    }

    return string
}
