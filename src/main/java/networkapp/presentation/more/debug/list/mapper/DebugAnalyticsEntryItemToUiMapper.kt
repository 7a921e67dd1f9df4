/*
 * Turns an analytics debug entry into a list row with a title, description, current value and
 * choice labels. Boolean labels come from the boolean mappers. Mode labels come from
 * DebugAnalyticsModeToString.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugAnalyticsMode
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugAnalyticsEntryItemToUiMapper(
    private val context: Context,
) : (DebugItem.Analytics) -> DebugListItem {
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    private val debugModeMapper = DebugAnalyticsModeToString(context)

    /**
     * Both rows use the UPDATE request and keep the entry id as customIndex. The log row passes
     * false, so it offers only true and false with no reset. The validation row offers the label
     * of every DebugAnalyticsMode in enum order, for example NONE, LOG, ERROR.
     */
    override fun invoke(entry: DebugItem.Analytics) = when (entry) {
        is DebugItem.Analytics.Log ->
            DebugListItem(
                customIndex = entry.id,
                title = context.str(R.string.debug_stats_log_title),
                description = context.str(R.string.debug_stats_log_desc),
                value = booleanMapper(entry.show),
                values = booleanEntriesMapper(false),
                request = DebugListItem.Request.UPDATE,
            )

        is DebugItem.Analytics.ValidationMode ->
            DebugListItem(
                customIndex = entry.id,
                title = context.str(R.string.debug_stats_error_mode_title),
                description = context.str(R.string.debug_stats_error_mode_desc),
                value = debugModeMapper(entry.mode),
                values = DebugAnalyticsMode.entries.map(debugModeMapper::invoke),
                request = DebugListItem.Request.UPDATE,
            )
    }
}
