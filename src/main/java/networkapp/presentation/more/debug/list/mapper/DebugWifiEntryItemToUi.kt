/*
 * Builds the list row for the Wi-Fi planning-help flag. The row shows the flag as a localized
 * boolean label and offers the boolean labels as choices, under an UPDATE request.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.data.link.repository.LinkRepositoryImpl.Companion.str as getString
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugWifiEntryItemToUi(
    val context: Context
) : (DebugItem.Wifi) -> DebugListItem {

    /**
     * Renders entry.value as the row's current label.
     */
    val booleanMapper = BooleanToStringMapper(context)
    /**
     * Supplies the choice labels for the row. The true argument is passed straight to
     * BooleanStringEntriesMapper.
     */
    val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    /**
     * Only DisplayPlanningHelp is mapped. Any other Wifi subtype throws
     * NoWhenBranchMatchedException, so a new subtype needs its own branch here.
     */
    override fun invoke(entry: DebugItem.Wifi) = when (entry) {
        is DebugItem.Wifi.DisplayPlanningHelp -> DebugListItem(
            customIndex = entry.id,
            title = getString(R.string.debug_wifi_planning_help_title, context),
            description = getString(R.string.debug_wifi_planning_help_desc, context),
            value = booleanMapper(entry.value),
            values = booleanEntriesMapper(true),
            request = DebugListItem.Request.UPDATE,
        )

        else -> throw NoWhenBranchMatchedException()
    }
}
