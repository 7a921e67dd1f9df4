/*
 * Maps each DebugAnalyticsMode to its localized label. ERROR uses the strict-mode string, which
 * lines up with the STRICT DebugMode that AnalyticsDebugModeToDomainMapper gives it.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class DebugAnalyticsModeToString(private val context: Context) :
    (DebugAnalyticsMode) -> String {

    override fun invoke(mode: DebugAnalyticsMode): String = context.getString(
        when (mode) {
            DebugAnalyticsMode.NONE -> R.string.debug_stats_error_mode_none
            DebugAnalyticsMode.LOG -> R.string.debug_stats_error_mode_log
            DebugAnalyticsMode.ERROR -> R.string.debug_stats_error_mode_strict
        }
    )
}
