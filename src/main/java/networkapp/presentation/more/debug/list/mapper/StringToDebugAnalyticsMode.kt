/*
 * Turns a stored debug setting string into an analytics mode by comparing it with two localized
 * resource strings, falling back to NONE.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class StringToDebugAnalyticsMode(
        val context: Context
) : (String?) -> DebugAnalyticsMode {
	override fun invoke(value: String?): DebugAnalyticsMode {
		// A null value never equals a resource string, so it lands on NONE like any unmatched
		// text.
		return when (value) {
			context.getString(R.string.debug_stats_error_mode_log) -> DebugAnalyticsMode.LOG
			context.getString(R.string.debug_stats_error_mode_strict)-> DebugAnalyticsMode.ERROR
			else -> DebugAnalyticsMode.NONE
		}
	}

}
