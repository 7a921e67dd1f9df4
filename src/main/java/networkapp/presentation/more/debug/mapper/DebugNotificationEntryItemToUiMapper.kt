/*
 * Turns each notification debug model into a row for the debug list, reading titles and
 * descriptions from string resources through the injected Context. The Id case becomes an action
 * row whose description depends on whether a value is present. ForceNotificationDisplay becomes an
 * update row whose current value and choices come from the boolean helpers, which are built once
 * per instance.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugNotificationEntryItemToUiMapper(private val context: Context) : (DebugItem.Notification) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Notification): DebugListItem = when (entry) {
        is DebugItem.Notification.Id -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_notification_id_title),
            description = entry.value?.let {
                // A null value falls through to the error string, so the row's description is
                // never null.
                context.getString(R.string.debug_notification_id_desc, it)
            } ?: context.getString(R.string.debug_notification_id_error),
            value = "",
            request = DebugListItem.Request.ACTION,
        )

        is DebugItem.Notification.ForceNotificationDisplay -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_notification_force_display_title),
            description = context.getString(R.string.debug_notification_force_display_desc),
            value = booleanMapper(entry.enabled),
            values = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
        )
    }
}
