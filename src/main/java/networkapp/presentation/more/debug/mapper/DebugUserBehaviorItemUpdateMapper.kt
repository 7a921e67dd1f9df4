/*
 * Applies a value picked in the debug list to a user-behavior item. It returns a new item of the
 * same kind with the same id and the parsed count, or null when the value is missing or not a
 * whole number. The reset item is returned unchanged whatever value arrives.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserBehaviorItemUpdateMapper :
    (DebugItem.UserBehavior, String?) -> DebugItem.UserBehavior? {

    /**
     * For example, the value "7" on a home item with id 3 gives HomeDisplayCount(id = 3, count =
     * 7). The value "abc" gives null, and callers must handle that null as "no update".
     */
    override fun invoke(item: DebugItem.UserBehavior, value: String?): DebugItem.UserBehavior? {
        return when (item) {
            is DebugItem.UserBehavior.HomeDisplayCount -> {
                // A null value means nothing was chosen, so no updated item is produced.
                if (value != null) {
                    // toIntOrNull yields null for text that is not a whole number in
                    // Int range.
                    value.toIntOrNull()?.let { DebugItem.UserBehavior.HomeDisplayCount(id = item.id, count = it) }
                } else null
            }
            is DebugItem.UserBehavior.DeviceDisplayCount -> {
                // The device count is parsed the same way as the home count, and the id is kept.
                if (value != null) {
                    value.toIntOrNull()?.let { DebugItem.UserBehavior.DeviceDisplayCount(id = item.id, count = it) }
                } else null
            }
            is DebugItem.UserBehavior.ProfileDisplayCount -> {
                // The profile count is parsed the same way as the home count, and the id is kept.
                if (value != null) {
                    value.toIntOrNull()?.let { DebugItem.UserBehavior.ProfileDisplayCount(id = item.id, count = it) }
                } else null
            }
            is DebugItem.UserBehavior.NetworkDisplayCount -> {
                // The network count is parsed the same way as the home count, and the id is kept.
                if (value != null) {
                    value.toIntOrNull()?.let { DebugItem.UserBehavior.NetworkDisplayCount(id = item.id, count = it) }
                } else null
            }
            is DebugItem.UserBehavior.MoreDisplayCount -> {
                // The more count is parsed the same way as the home count, and the id is kept.
                if (value != null) {
                    value.toIntOrNull()?.let { DebugItem.UserBehavior.MoreDisplayCount(id = item.id, count = it) }
                } else null
            }
            is DebugItem.UserBehavior.ResetDisplayCount -> item
        }
    }
}
