/*
 * Gives each analytics debug mode its localized label. These labels are what the validation-mode
 * row displays and offers as choices.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class DebugAnalyticsModeToString(
    private val context: Context,
) : (DebugAnalyticsMode) -> String {
    override fun invoke(mode: DebugAnalyticsMode): String {
        return when (mode) {
            DebugAnalyticsMode.NONE ->
                context.str(R.string.debug_stats_error_mode_none)

            DebugAnalyticsMode.LOG ->
                context.str(R.string.debug_stats_error_mode_log)

            // ERROR uses the "strict" string, in line with ERROR mapping to STRICT in the domain
            // mapper.
            DebugAnalyticsMode.ERROR ->
                context.str(R.string.debug_stats_error_mode_strict)
        }
    }
}
