/*
 * Turns the single devices debug entry, the dismissed profile suggestion flag, into an UPDATE row
 * whose shown value is the flag as text.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugDeviceEntryItemToUi(
    private val context: Context
) : (DebugItem.Devices) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(item: DebugItem.Devices): DebugListItem = when (item) {
        is DebugItem.Devices.ProfileSuggestionDismissed -> {
            // The choice list is always built with false, unlike the box storage row, which passes
            // its own flag.
            DebugListItem(
                title = context.getString(R.string.debug_devices_profile_suggestion_title),
                description = context.getString(R.string.debug_devices_profile_suggestion_desc),
                value = booleanMapper(item.value),
                values = booleanEntriesMapper(false),
                customIndex = item.id,
                request = DebugListItem.Request.UPDATE
            )
        }
    }
}
