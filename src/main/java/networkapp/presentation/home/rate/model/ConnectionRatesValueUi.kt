/*
 * Pairs the instant and max rate display data, each with a show-value flag, value and unit
 * strings, and a placeholder label.
 */
package networkapp.presentation.home.rate.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class ConnectionRatesValueUi(
    val instant: RateValueUi,
    val max: RateValueUi,
) {
    data class RateValueUi(
        val displayValue: Boolean,
        val value: ParametricStringUi,
        val unit: ParametricStringUi,
        val placeHolderLabel: ParametricStringUi,
    )
}
