/*
 * Formats a DFS wait given in seconds as a plural string, in seconds below one minute and in whole
 * minutes otherwise.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit

class DfsTimeToUi : (Int) -> ParametricStringUi {
    override fun invoke(seconds: Int): ParametricStringUi {
        // The Int is compared against the Long 60; the same count drives both the plural form and
        // the shown number.
        return if (seconds < TimeUnit.MINUTES.toSeconds(1)) {
            ParametricStringUi(
                ParametricStringUi.QuantityResource(R.plurals.wifi_advanced_settings_dfs_warning_seconds, seconds),
                listOf(seconds),
                false,
            )
        } else {
            // Integer division truncates, so 59 stays in seconds, 60 and 119 give 1 minute, and
            // 120 gives 2.
            val minutes = (seconds / TimeUnit.MINUTES.toSeconds(1)).toInt()
            ParametricStringUi(
                ParametricStringUi.QuantityResource(R.plurals.wifi_advanced_settings_dfs_warning_minutes, minutes),
                listOf(minutes),
                false,
            )
        }
    }
}
