/*
 * Builds the list row for a Wi-Fi debug item. The only subtype, DisplayPlanningHelp, becomes an
 * UPDATE row: its value is rendered by BooleanToStringMapper, and its choices come from
 * BooleanStringEntriesMapper.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugItem

class DebugWifiEntryItemToUi(
    private val context: Context,
) : (DebugItem.Wifi) -> DebugListItem {
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Wifi): DebugListItem {
        // The item's canClear flag goes to the entries mapper, which builds the choice list from
        // it. The current value goes to the value mapper as it is.
        return when (entry) {
            is DebugItem.Wifi.DisplayPlanningHelp ->
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_wifi_planning_help_title),
                    description = context.getString(R.string.debug_wifi_planning_help_desc),
                    value = booleanMapper(entry.value),
                    values = booleanEntriesMapper(entry.canClear),
                    request = DebugListItem.Request.UPDATE,
                )
        }
    }
}
