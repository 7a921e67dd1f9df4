/*
 * Turns the single devices debug entry into an UPDATE row whose value is the dismissed flag
 * rendered as text, with its title and description taken from string resources.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugDeviceEntryItemToUi (
    private val context: Context
) : (DebugItem.Devices) -> DebugListItem {
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override operator fun invoke(item: DebugItem.Devices): DebugListItem {
        return when (item) {
            is DebugItem.Devices.ProfileSuggestionDismissed -> {
                // The choice list is always built from a fixed false argument, unlike the box
                // storage row, where the entry's canClear flag decides it.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_devices_profile_suggestion_title),
                    description = context.getString(R.string.debug_devices_profile_suggestion_desc),
                    value = booleanMapper(item.value),
                    values = booleanEntriesMapper(false),
                    request = DebugListItem.Request.UPDATE
                )
            }
        }
    }
}
