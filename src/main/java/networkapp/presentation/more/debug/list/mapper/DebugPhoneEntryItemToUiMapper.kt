/*
 * Maps phone debug entries to list rows. The display and permission entries are update rows: each
 * current boolean is turned into text and offered with the boolean choice list, without a reset
 * entry. The clear entry is an action row with an empty value. Each subtype goes to its own
 * private toListItem overload through the exhaustive when in invoke.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugPhoneEntryItemToUiMapper(
    private val context: Context
) : Function1<DebugItem.Phone, DebugListItem> {
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    override fun invoke(entry: DebugItem.Phone) = when (entry) {
        is DebugItem.Phone.Display -> toListItem(entry)
        is DebugItem.Phone.CanDisplayPermission -> toListItem(entry)
        is DebugItem.Phone.Clear -> toListItem(entry)
    }

    private fun toListItem(entry: DebugItem.Phone.Display) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_phone_show_title.resourceString(context),
        description = common_res.string.debug_phone_show_desc.resourceString(context),
        value = booleanMapper(entry.isShown),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )

    /**
     * The permission row reads canDisplay rather than isShown, so the two toggle rows track
     * separate flags.
     */
    private fun toListItem(entry: DebugItem.Phone.CanDisplayPermission) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_phone_permission_title.resourceString(context),
        description = common_res.string.debug_phone_permission_desc.resourceString(context),
        value = booleanMapper(entry.canDisplay),
        values = booleanEntriesMapper(showReset = false),
        request = DebugListItem.Request.UPDATE,
    )

    /**
     * Clear carries no state, so its row has an empty value and no values list, only an action
     * request.
     */
    private fun toListItem(entry: DebugItem.Phone.Clear) = DebugListItem(
        customIndex = entry.id,
        title = common_res.string.debug_phone_clear_title.resourceString(context),
        description = common_res.string.debug_phone_clear_desc.resourceString(context),
        value = "",
        request = DebugListItem.Request.ACTION,
    )
}
