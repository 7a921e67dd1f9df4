/*
 * Parses an analytics mode label. The log label gives LOG and the strict label gives ERROR; null
 * or any other string falls back to NONE.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class StringToDebugAnalyticsMode(private val context: Context) : (String?) -> DebugAnalyticsMode {
    override fun invoke(mode: String?): DebugAnalyticsMode = when (mode) {
        context.getString(R.string.debug_stats_error_mode_log) -> DebugAnalyticsMode.LOG
        context.getString(R.string.debug_stats_error_mode_strict) -> DebugAnalyticsMode.ERROR
        else -> DebugAnalyticsMode.NONE
    }
}
