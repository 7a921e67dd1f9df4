/*
 * Maps repeater debug entries to update rows. The installation warning shows its displayed flag as
 * text, and its choice list includes the reset entry only when canClear is true. The too-close
 * entry shows a day count or, when none is stored, the reset label, which is also the first
 * choice.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugRepeaterEntryItemToUiMapper(
    private val context: Context
) : Function1<DebugItem.Repeater, DebugListItem> {
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    /**
     * For TooClose the list holds 31 entries: the reset label, then "0" to "29". A stored count of
     * 5 shows "5", which matches an entry, while null shows the reset label.
     */
    override fun invoke(entry: DebugItem.Repeater) = when (entry) {
        is DebugItem.Repeater.InstallationWarning -> DebugListItem(
            customIndex = entry.id,
            title = common_res.string.debug_box_repeater_installation_title.resourceString(
                context
            ),
            description = common_res.string.debug_box_repeater_installation_desc.resourceString(
                context
            ),
            value = booleanMapper(entry.displayed),
            values = booleanEntriesMapper(showReset = entry.canClear),
            request = DebugListItem.Request.UPDATE,
        )
        is DebugItem.Repeater.TooClose -> DebugListItem(
            customIndex = entry.id,
            title = common_res.string.debug_repeater_too_close_title.resourceString(context),
            description = common_res.string.debug_repeater_too_close_desc.resourceString(context),
            value = entry.daysSinceDisplay?.toString()
                ?: context.getString(common_res.string.debug_boolean_reset_value),
            // Day counts, preceded by the reset entry
            values = MutableList(30) { it.toString() }
                .apply { add(0, context.getString(common_res.string.debug_boolean_reset_value)) },
            request = DebugListItem.Request.UPDATE,
        )
    }
}
