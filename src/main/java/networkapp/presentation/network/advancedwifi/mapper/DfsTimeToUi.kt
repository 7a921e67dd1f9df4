/*
 * Formats a remaining DFS time in seconds as a plural string. Values under a minute are shown in
 * seconds, and larger values in whole minutes.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit

internal class DfsTimeToUi(private val context: Context) : (Int) -> String {
    override fun invoke(remainingTime: Int): String {
        // 59 seconds or less, including zero and negatives, uses the seconds plural.
        return if (remainingTime < TimeUnit.MINUTES.toSeconds(1)) {
            context.resources.getQuantityString(
                R.plurals.wifi_advanced_settings_dfs_warning_seconds,
                remainingTime,
                remainingTime
            )
        } else {
            // Integer division truncates, so 150 seconds gives 2 minutes.
            val minutes = (remainingTime / TimeUnit.MINUTES.toSeconds(1)).toInt()
            context.resources.getQuantityString(R.plurals.wifi_advanced_settings_dfs_warning_minutes, minutes, minutes)
        }
    }
}
