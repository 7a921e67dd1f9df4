/*
 * Builds the debug-screen rows for the user behavior counters. Each screen's display count becomes
 * an editable DebugListItem that shows the count and offers numeric strings as choices. The reset
 * entry becomes an ACTION row with an empty value. All count rows share one description string and
 * differ only in title.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.data.link.repository.LinkRepositoryImpl
import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import kotlin.math.max

import networkapp.presentation.more.debug.list.model.DebugItem

/**
 * Holds no state apart from the context used to resolve strings, so one instance can serve any
 * number of items.
 */
internal class DebugUserBehaviorEntryItemToUiMapper(private val context: Context) : (DebugItem.UserBehavior) -> DebugListItem {

    /**
     * The when has no else branch, so every subtype of DebugItem.UserBehavior must be listed here
     * or the code will not compile.
     */
    override fun invoke(item: DebugItem.UserBehavior): DebugListItem {
        // Every count branch builds choices from 0 up to, but not including, max(100, count). A
        // count of 40 gives "0" to "99", and a count of 250 gives "0" to "249", so the list grows
        // with the count and is never shorter than 100 entries. The value is the count written as
        // a decimal string, and customIndex keeps the item's id so the row can be matched back to
        // its item.
        return when (item) {
            is DebugItem.UserBehavior.HomeDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_home_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_count_desc, context),

                value = "${item.count}",
                values = (0..<max(100, item.count)).map { "$it" },
                request = DebugListItem.Request.UPDATE
            )
            is DebugItem.UserBehavior.DeviceDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_device_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_count_desc, context),

                value = "${item.count}",
                values = (0..<max(100, item.count)).map { "$it" },
                request = DebugListItem.Request.UPDATE
            )
            is DebugItem.UserBehavior.ProfileDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_profile_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_count_desc, context),

                value = "${item.count}",
                values = (0..<max(100, item.count)).map { "$it" },
                request = DebugListItem.Request.UPDATE
            )
            is DebugItem.UserBehavior.NetworkDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_network_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_count_desc, context),

                value = "${item.count}",
                values = (0..<max(100, item.count)).map { "$it" },
                request = DebugListItem.Request.UPDATE
            )
            is DebugItem.UserBehavior.MoreDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_more_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_count_desc, context),

                value = "${item.count}",
                values = (0..<max(100, item.count)).map { "$it" },
                request = DebugListItem.Request.UPDATE
            )
            is DebugItem.UserBehavior.ResetDisplayCount -> DebugListItem(
                customIndex = item.id,
                title = LinkRepositoryImpl.str(R.string.debug_user_behavior_reset_count_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_user_behavior_reset_count_desc, context),

                value = "",
                request = DebugListItem.Request.ACTION
            )
        }
    }
}
