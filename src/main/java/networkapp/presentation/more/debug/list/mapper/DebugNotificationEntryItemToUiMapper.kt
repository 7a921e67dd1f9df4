/*
 * Maps each notification debug entry to a list row. invoke dispatches on the entry's subtype to a
 * private toListItem overload, which is chosen at compile time from the smart-cast type. The id
 * and token entries become action rows whose description depends on whether a value is present.
 * The four on/off entries become update rows that show the current flag as text, with a choice
 * list built by the shared boolean mappers.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugNotificationEntryItemToUiMapper(
    private val context: Context
) : Function1<DebugItem.Notification, DebugListItem> {
    /**
     * Both helper mappers are built once per instance from the same context and reused by every
     * toggle row.
     */
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    /**
     * The when has no else branch, so adding a Notification subtype stops compilation until a
     * matching overload is added here.
     */
    override fun invoke(entry: DebugItem.Notification) = when (entry) {
        is DebugItem.Notification.Id -> toListItem(entry)
        is DebugItem.Notification.Token -> toListItem(entry)
        is DebugItem.Notification.FirmwareUpdateState -> toListItem(entry)
        is DebugItem.Notification.NewDevice -> toListItem(entry)
        is DebugItem.Notification.PasswordReset -> toListItem(entry)
        is DebugItem.Notification.ForceNotificationDisplay -> toListItem(entry)
    }

    /**
     * A present id is passed as the format argument of the description string, and a null id falls
     * back to the error string. The value stays empty because the row is an action, not a choice.
     */
    private fun toListItem(entry: DebugItem.Notification.Id) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_id_title.resourceString(context),
        description = entry
            .value
            ?.let { current ->
                context
                    .getString(
                        common_res.string.debug_notification_id_desc,
                        current
                    )
            }
            ?: common_res.string.debug_notification_id_error.resourceString(context),
        value = "",
        request = DebugListItem.Request.ACTION,
    )

    /**
     * Unlike the id row, the token itself never reaches the description. Any non-null token
     * selects the fixed description text, and null selects the error text.
     */
    private fun toListItem(entry: DebugItem.Notification.Token) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_token_title.resourceString(context),
        description = entry
            .value
            ?.let { context.getString(common_res.string.debug_notification_token_desc) }
            ?: common_res.string.debug_notification_token_error.resourceString(context),
        value = "",
        request = DebugListItem.Request.ACTION,
    )

    /**
     * The four toggle rows share one shape. The value is the flag mapped to text, and the values
     * list comes from booleanEntriesMapper with showReset false, so the picker offers no reset
     * entry.
     */
    private fun toListItem(entry: DebugItem.Notification.FirmwareUpdateState) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_firmware_state_title.resourceString(context),
        description = common_res.string.debug_notification_firmware_state_desc.resourceString(context),
        value = booleanMapper(entry.enabled),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )

    private fun toListItem(entry: DebugItem.Notification.NewDevice) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_new_device_title.resourceString(context),
        description = common_res.string.debug_notification_new_device_desc.resourceString(context),
        value = booleanMapper(entry.enabled),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )

    private fun toListItem(entry: DebugItem.Notification.PasswordReset) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_password_reset_title.resourceString(context),
        description = common_res.string.debug_notification_password_reset_desc.resourceString(context),
        value = booleanMapper(entry.enabled),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )

    private fun toListItem(entry: DebugItem.Notification.ForceNotificationDisplay) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_notification_force_display_title.resourceString(context),
        description = common_res.string.debug_notification_force_display_desc.resourceString(context),
        value = booleanMapper(entry.enabled),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )
}
