package networkapp.presentation.more.debug.mapper

import android.content.Context
import com.google.android.gms.measurement.internal.zzcm
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

/**
 * Maps each notification debug entry to a list row. Id rows run a destructive action;
 * ForceNotificationDisplay rows offer a boolean choice.
 */
class DebugNotificationEntryItemToUiMapper(private val context: Context) : (DebugItem.Notification) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Notification): DebugListItem = when (entry) {
        is DebugItem.Notification.Id -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_notification_id_title, context),
            description = entry.value?.let {
                // The id is formatted into the description only when present. A null value falls
                // back to the error text.
                context.getString(R.string.debug_notification_id_desc, it)
            } ?: zzcm.`_access$str`(R.string.debug_notification_id_error, context),
            defaultItem = "",
            entries = null,
            request = DebugListItem.Request.ACTION,
            isDestructive = true,
        )

        is DebugItem.Notification.ForceNotificationDisplay -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_notification_force_display_title, context),
            description = zzcm.`_access$str`(R.string.debug_notification_force_display_desc, context),
            defaultItem = booleanMapper(entry.enabled),
            entries = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )
    }
}
