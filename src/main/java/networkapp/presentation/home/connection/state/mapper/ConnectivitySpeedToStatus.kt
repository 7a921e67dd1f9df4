/*
 * Picks the label and colour attribute for a rate from its rawValue, using strict greater-than
 * thresholds checked from the highest down.
 */
package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.connection.state.model.WanStateUi

class ConnectivitySpeedToStatus : (ConnectivitySpeed) -> WanStateUi.RateUi.Status {
    override fun invoke(speed: ConnectivitySpeed): WanStateUi.RateUi.Status {
        return when {
            // Above 100000 counts as busy, in colorOk; 100000 itself falls through to the next
            // check.
            speed.rawValue > 100000 -> WanStateUi.RateUi.Status(
                R.string.wan_settings_item_title_rate_busy,
                R.attr.colorOk
            )
            // Above 50000 up to 100000 is low activity; 50000 or less, zero included, is no
            // activity. Both use colorEmphasisSecondary.
            speed.rawValue > 50000 -> WanStateUi.RateUi.Status(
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
