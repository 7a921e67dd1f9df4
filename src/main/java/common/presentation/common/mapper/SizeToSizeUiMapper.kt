/*
 * Like SizeToFormattedSizeMapper, picks a decimal unit for a byte count, but formats the number
 * here and returns the text with a unit resource in SizeUi.
 */
package common.presentation.common.mapper

import common.presentation.common.model.SizeUi
import fr.evlevel.network.R
import java.text.DecimalFormat

class SizeToSizeUiMapper : (Long) -> SizeUi {

    override fun invoke(octets: Long): SizeUi = octets.toDouble().run {
        when {
            this >= 1e12 -> SizeUi(
                value = DecimalFormat("#.##").format(this / 1e12),
                unitRes = R.string.size_tera_octets
            )

            this >= 1e9 -> SizeUi(
                value = DecimalFormat("#.##").format(this / 1e9),
                unitRes = R.string.size_giga_octets
            )

            // Precision drops with the unit: two decimals for tera and giga, one for mega, none
            // below. For example, 1,340,000 gives "1.3" with the mega unit, using the default
            // locale's decimal separator.
            this >= 1e6 -> SizeUi(
                value = DecimalFormat("#.#").format(this / 1e6),
                unitRes = R.string.size_mega_octets
            )

            this >= 1e3 -> SizeUi(
                value = DecimalFormat("#").format(this / 1e3),
                unitRes = R.string.size_kilo_octets
            )

            else -> SizeUi(
                value = DecimalFormat("#").format(this),
                unitRes = R.string.size_octets
            )
        }
    }
}
