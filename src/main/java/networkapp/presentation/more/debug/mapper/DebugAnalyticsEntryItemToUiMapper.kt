/*
 * Turns an analytics debug item into an editable list row. Each row gets its title and description
 * from resources, its current value as a label, the labels it may take, and an UPDATE request. Log
 * rows show a boolean; validation-mode rows show a DebugAnalyticsMode.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugAnalyticsMode
import networkapp.presentation.more.debug.model.DebugItem

class DebugAnalyticsEntryItemToUiMapper(private val context: Context) :
    (DebugItem.Analytics) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    private val debugModeMapper = DebugAnalyticsModeToString(context)

    /**
     * The Log row passes false to the entries mapper, so it offers only the true and false labels,
     * with no reset. The mode row lists every DebugAnalyticsMode label in declaration order. It
     * builds its current value with the same mapper, so that value matches one of the listed
     * labels.
     */
    override fun invoke(entry: DebugItem.Analytics): DebugListItem = when (entry) {
        is DebugItem.Analytics.Log -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_stats_log_title),
            description = context.getString(R.string.debug_stats_log_desc),
            value = booleanMapper(entry.show),
            values = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE
        )

        is DebugItem.Analytics.ValidationMode -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_stats_error_mode_title),
            description = context.getString(R.string.debug_stats_error_mode_desc),
            value = debugModeMapper(entry.mode),
            values = DebugAnalyticsMode.entries.map { debugModeMapper(it) },
            request = DebugListItem.Request.UPDATE
        )
    }
}
