/*
 * Maps repeater debug models to update rows. InstallationWarning shows its displayed flag through
 * the boolean helper and passes canClear to the entries helper. TooClose shows a day count picked
 * from a list whose first choice is the reset label.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugRepeaterEntryItemToUiMapper(private val context: Context) : (DebugItem.Repeater) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Repeater): DebugListItem = when (entry) {
        is DebugItem.Repeater.InstallationWarning -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_box_repeater_installation_title),
            description = context.getString(R.string.debug_box_repeater_installation_desc),
            value = booleanMapper(entry.displayed),
            values = booleanEntriesMapper(entry.canClear),
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.Repeater.TooClose -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_repeater_too_close_title),
            description = context.getString(R.string.debug_repeater_too_close_desc),
            value = entry.daysSinceDisplay?.toString()
                ?: context.getString(R.string.debug_boolean_reset_value),
            values = (0 .. 29).map { it.toString() }.toMutableList().also { list ->
                val resetItem = context.getString(R.string.debug_boolean_reset_value)
                // Inserting at index 0 puts the reset label before "0" to "29", giving 31 choices.
                // A null daysSinceDisplay shows that same label, so it matches a choice, while 3
                // shows as "3".
                list.add(0, resetItem)
            },
            request = DebugListItem.Request.UPDATE,
        )
    }
}
