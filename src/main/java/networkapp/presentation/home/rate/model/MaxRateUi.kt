/*
 * Groups the RateUi display model, whose Int fields carry resource ids and whose value is
 * preformatted text.
 */
package networkapp.presentation.home.rate.model

class MaxRateUi {
    data class RateUi(
        val icon: Int,
        val iconColor: Int,
        val title: Int,
        val subtitle: Int,
        val value: String,
        val rateUnit: Int,
    )
}
