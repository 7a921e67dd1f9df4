/*
 * Picks an activity label and a color attribute from a speed's raw value, checking two strict
 * thresholds from the highest down.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.connection.model.WanStateUi

class ConnectivitySpeedToStatus : (ConnectivitySpeed) -> WanStateUi.RateUi.Status {
    override fun invoke(speed: ConnectivitySpeed): WanStateUi.RateUi.Status {
        val rawRate = speed.rawValue
        return when {
            // A raw value above 100_000 reads as busy with the OK color; exactly 100_000 fails
            // this check.
            rawRate > 100_000 -> WanStateUi.RateUi.Status(
                R.string.wan_settings_item_title_rate_busy,
                R.attr.colorOk
            )
            // Values from 50_001 to 100_000 land here; 50_000 or less, zero included, falls to no
            // activity.
            rawRate > 50_000 -> WanStateUi.RateUi.Status(
                R.string.wan_settings_item_title_rate_low_activity,
                R.attr.colorEmphasisSecondary
            )
            else -> WanStateUi.RateUi.Status(
                R.string.wan_settings_item_title_rate_no_activity,
                R.attr.colorEmphasisSecondary
            )
        }
    }
}
