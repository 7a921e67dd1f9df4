/*
 * Maps each phone debug model to a debug list row. Display and CanDisplayPermission become update
 * rows whose shown value and choices come from the boolean helpers, and Clear becomes an action
 * row with an empty value. The when is an expression over the three Phone cases, so it must stay
 * exhaustive: a new case in the model needs a branch here.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugPhoneEntryItemToUiMapper(private val context: Context) : (DebugItem.Phone) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    /**
     * Both helpers are created once per mapper and reused for every entry. Both boolean rows pass
     * false to the entries helper, whereas the repeater mapper passes canClear.
     */
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Phone): DebugListItem = when (entry) {
        is DebugItem.Phone.Display -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_phone_show_title),
            description = context.getString(R.string.debug_phone_show_desc),
            value = booleanMapper(entry.isShown),
            values = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.Phone.CanDisplayPermission -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_phone_permission_title),
            description = context.getString(R.string.debug_phone_permission_desc),
            value = booleanMapper(entry.canDisplay),
            values = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.Phone.Clear -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_phone_clear_title),
            description = context.getString(R.string.debug_phone_clear_desc),
            value = "",
            request = DebugListItem.Request.ACTION,
        )
    }
}
