/*
 * Picks a decimal unit (steps of 1000, not 1024) for a byte count and returns the string resource,
 * DecimalFormat pattern and scaled value to display. Thresholds are tested from largest to
 * smallest, so the first one reached wins.
 */
package common.presentation.common.mapper

import common.presentation.common.model.FormattedSize
import fr.evlevel.network.R

class SizeToFormattedSizeMapper : (Long) -> FormattedSize {

    override fun invoke(octets: Long): FormattedSize = octets.toDouble().run {
        when {
            // Only tera keeps two decimals: 1,234,000,000,000 gives 1.234, shown as "1.23". The
            // lower units use "#", so 2,345,000,000 gives 2.345, shown as "2". Negative counts
            // fall through to the octets branch.
            this >= 1e12 -> FormattedSize(
                stringRes = R.string.file_size_with_unit_tera_octets,
                pattern = "#.##",
                value = this / 1e12
            )

            this >= 1e9 -> FormattedSize(
                stringRes = R.string.file_size_with_unit_giga_octets,
                pattern = "#",
                value = this / 1e9
            )

            this >= 1e6 -> FormattedSize(
                stringRes = R.string.file_size_with_unit_mega_octets,
                pattern = "#",
                value = this / 1e6
            )

            this >= 1e3 -> FormattedSize(
                stringRes = R.string.file_size_with_unit_kilo_octets,
                pattern = "#",
                value = this / 1e3
            )

            else -> FormattedSize(
                stringRes = R.string.file_size_with_unit_octets,
                pattern = "#",
                value = this
            )
        }
    }
}
