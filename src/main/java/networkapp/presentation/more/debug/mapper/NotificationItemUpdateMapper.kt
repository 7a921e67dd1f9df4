/*
 * Applies a picked string to a notification debug item. ForceNotificationDisplay is rebuilt with
 * the same id and the parsed boolean, and the Id item comes back unchanged.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import networkapp.presentation.more.debug.model.DebugItem

class NotificationItemUpdateMapper(
    context: Context,
) : (DebugItem.Notification, String?) -> DebugItem {
    private val booleanMapper = StringToBooleanMapper(context)

    /**
     * Any null or unrecognized string is stored as false, so the forced-display flag always ends
     * up with a definite value.
     */
    override fun invoke(item: DebugItem.Notification, value: String?): DebugItem.Notification =
        when (item) {
            is DebugItem.Notification.ForceNotificationDisplay ->
                DebugItem.Notification.ForceNotificationDisplay(item.id, booleanMapper(value) ?: false)
            is DebugItem.Notification.Id -> item
        }
}
