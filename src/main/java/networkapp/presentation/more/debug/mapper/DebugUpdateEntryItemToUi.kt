/*
 * Maps in-app update debug models to list rows. Clear is an action row. Error, State,
 * DaysSincePublication and DaysSinceLasDisplay are update rows: each shows its current value as
 * text and offers choices built here. The boolean and state helpers are created once per instance
 * and reused for every entry.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugInAppUpdateState
import networkapp.presentation.more.debug.model.DebugItem

class DebugUpdateEntryItemToUi(
    private val context: Context,
) : (DebugItem.InAppUpdate) -> DebugListItem {

    /**
     * As in the other mappers, the entries helper gets false for the Error row.
     */
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    /**
     * Used both for the shown value and for every choice in the State row, so the current state's
     * text matches one of the listed options.
     */
    private val debugStateMapper = DebugUpdateStateToString(context)

    /**
     * DaysSincePublication offers a fixed list of six day counts and still shows its value when it
     * isn't one of them. DaysSinceLasDisplay offers "0" to "19", twenty choices, and shows an
     * empty value when null.
     */
    override fun invoke(entry: DebugItem.InAppUpdate): DebugListItem = when(entry) {
        is DebugItem.InAppUpdate.Clear -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_update_display_clear_title),
            description = context.getString(R.string.debug_update_display_clear_desc),
            value = "",
            request = DebugListItem.Request.ACTION,
        )

        is DebugItem.InAppUpdate.Error -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_update_mode_title),
            description = context.getString(R.string.debug_update_mode_desc),
            value = booleanMapper(entry.value),
            values = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.InAppUpdate.State -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_update_state_title),
            description = context.getString(R.string.debug_update_state_desc),
            value = debugStateMapper(entry.value),
            values = DebugInAppUpdateState.entries.map(debugStateMapper),
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.InAppUpdate.DaysSincePublication -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_update_publishing_staleness_title),
            description = context.getString(R.string.debug_update_publishing_staleness_desc),
            value = entry.value.toString(),
            values = listOf(30,60,119,120,121,180).map { it.toString() },
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_update_display_staleness_title),
            description = context.getString(R.string.debug_update_display_staleness_desc),
            value = entry.value?.toString() ?: "",
            values = (0..19).map { "$it" },
            request = DebugListItem.Request.UPDATE,
        )
    }
}
