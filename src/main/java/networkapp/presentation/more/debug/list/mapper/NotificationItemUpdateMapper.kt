/*
 * Applies a picked label to a notification debug item.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class NotificationItemUpdateMapper(context: Context) : (DebugItem.Notification, String?) -> DebugItem {
    val booleanMapper = StringToBooleanMapper(context)

    /**
     * The four toggle subtypes copy the item with enabled parsed from the text. Null or unmatched
     * text becomes false instead of null, so a reset or unknown label turns the toggle off. Id and
     * Token return the item unchanged and ignore the update.
     */
    override fun invoke(item: DebugItem.Notification, update: String?) = when (item) {
        is DebugItem.Notification.ForceNotificationDisplay -> item.copy(enabled = booleanMapper(update) ?: false)
        is DebugItem.Notification.Id,
        is DebugItem.Notification.Token -> item
        is DebugItem.Notification.FirmwareUpdateState -> item.copy(enabled = booleanMapper(update) ?: false)
        is DebugItem.Notification.NewDevice -> item.copy(enabled = booleanMapper(update) ?: false)
        is DebugItem.Notification.PasswordReset -> item.copy(enabled = booleanMapper(update) ?: false)
    }
}
