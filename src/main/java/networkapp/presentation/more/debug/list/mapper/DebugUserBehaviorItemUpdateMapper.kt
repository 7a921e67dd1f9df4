/*
 * Applies a value picked in the debug list to a user behavior item, giving a new item with the
 * same id and the parsed count.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem

internal class DebugUserBehaviorItemUpdateMapper : (DebugItem.UserBehavior, String?) -> DebugItem.UserBehavior? {

    override fun invoke(item: DebugItem.UserBehavior, content: String?): DebugItem.UserBehavior? {
        // For count items, null content yields null and "42" gives a count of 42, while a
        // non-integer string makes toInt throw NumberFormatException. The reset item ignores
        // content and is returned as is.
        return when (item) {
            is DebugItem.UserBehavior.HomeDisplayCount -> content?.let {
                DebugItem.UserBehavior.HomeDisplayCount(item.id, it.toInt())
            }
            is DebugItem.UserBehavior.DeviceDisplayCount -> content?.let {
                DebugItem.UserBehavior.DeviceDisplayCount(item.id, it.toInt())
            }
            is DebugItem.UserBehavior.ProfileDisplayCount -> content?.let {
                DebugItem.UserBehavior.ProfileDisplayCount(item.id, it.toInt())
            }
            is DebugItem.UserBehavior.NetworkDisplayCount -> content?.let {
                DebugItem.UserBehavior.NetworkDisplayCount(item.id, it.toInt())
            }
            is DebugItem.UserBehavior.MoreDisplayCount -> content?.let {
                DebugItem.UserBehavior.MoreDisplayCount(item.id, it.toInt())
            }
            is DebugItem.UserBehavior.ResetDisplayCount -> item
        }
    }
}
