/*
 * Picks the placeholder text shown next to a speed value: above 100_000 an empty raw string, above
 * 50_000 a low-activity label, otherwise a no-activity label.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

object ConnectivitySpeedToValuePlaceholderUi : (Double) -> ParametricStringUi {
    override fun invoke(value: Double): ParametricStringUi = when {
        value > 100_000 -> ParametricStringUi(
            ParametricStringUi.RawString(""), emptyList(), false
        )
        // Both bounds are strict, so exactly 100_000 gives the low-activity label and exactly
        // 50_000 gives the no-activity label.
        value > 50_000 -> ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wan_settings_item_title_rate_low_activity), emptyList(), false
        )
        else -> ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wan_settings_item_title_rate_no_activity), emptyList(), false
        )
    }
}
