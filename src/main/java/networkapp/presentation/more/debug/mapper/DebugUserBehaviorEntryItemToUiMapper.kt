/*
 * Turns each user-behavior debug item into a row for the debug list, with title and description
 * text read from the Context's string resources. The five display-count variants become UPDATE
 * rows that show the current count and offer a list of counts to pick from. The reset variant
 * becomes an ACTION row with no value. The row's customIndex is the item's id, so a later change
 * or action on the row can be matched back to its item.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import kotlin.math.max
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserBehaviorEntryItemToUiMapper(val context: Context) :
    (DebugItem.UserBehavior) -> DebugListItem {

    /**
     * The when is used as an expression with no else branch, so each UserBehavior subtype needs
     * its own branch here and a new subtype will not compile until one is added.
     */
    override fun invoke(item: DebugItem.UserBehavior): DebugListItem {
        return when (item) {
            is DebugItem.UserBehavior.HomeDisplayCount -> {
                // The choice list starts at 0 and holds at least 100 entries. For a count of 42 it
                // is "0" to "99", and for a count of 250 it grows to 250 entries.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_home_count_title),
                    description = context.getString(R.string.debug_user_behavior_count_desc),
                    value = item.count.toString(),
                    values = (0 until max(100, item.count)).map { it.toString() },
                    request = DebugListItem.Request.UPDATE,
                )
            }
            is DebugItem.UserBehavior.DeviceDisplayCount -> {
                // This row has the same shape as the home row. Only the title resource differs,
                // and the count description text is shared.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_device_count_title),
                    description = context.getString(R.string.debug_user_behavior_count_desc),
                    value = item.count.toString(),
                    values = (0 until max(100, item.count)).map { it.toString() },
                    request = DebugListItem.Request.UPDATE,
                )
            }
            is DebugItem.UserBehavior.ProfileDisplayCount -> {
                // The profile row follows the same pattern, with the same choice list rule as the
                // home row.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_profile_count_title),
                    description = context.getString(R.string.debug_user_behavior_count_desc),
                    value = item.count.toString(),
                    values = (0 until max(100, item.count)).map { it.toString() },
                    request = DebugListItem.Request.UPDATE,
                )
            }
            is DebugItem.UserBehavior.NetworkDisplayCount -> {
                // The network row follows the same pattern, with the same choice list rule as the
                // home row.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_network_count_title),
                    description = context.getString(R.string.debug_user_behavior_count_desc),
                    value = item.count.toString(),
                    values = (0 until max(100, item.count)).map { it.toString() },
                    request = DebugListItem.Request.UPDATE,
                )
            }
            is DebugItem.UserBehavior.MoreDisplayCount -> {
                // The more row follows the same pattern, with the same choice list rule as the
                // home row.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_more_count_title),
                    description = context.getString(R.string.debug_user_behavior_count_desc),
                    value = item.count.toString(),
                    values = (0 until max(100, item.count)).map { it.toString() },
                    request = DebugListItem.Request.UPDATE,
                )
            }
            is DebugItem.UserBehavior.ResetDisplayCount -> {
                // The reset row has no value and no choice list. It is sent as an ACTION request
                // instead of an UPDATE.
                DebugListItem(
                    customIndex = item.id,
                    title = context.getString(R.string.debug_user_behavior_reset_count_title),
                    description = context.getString(R.string.debug_user_behavior_reset_count_desc),
                    value = "",
                    request = DebugListItem.Request.ACTION,
                )
            }
        }
    }
}
