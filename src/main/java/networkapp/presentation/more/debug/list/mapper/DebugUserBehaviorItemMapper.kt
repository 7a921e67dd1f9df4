/*
 * Converts a domain DebugEntry.UserBehavior into the matching presentation DebugItem. It tags the
 * item with an id chosen by the caller and carries the display count across unchanged.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.list.model.DebugItem

internal class DebugUserBehaviorItemMapper : (Int, DebugEntry.UserBehavior) -> DebugItem.UserBehavior {

    override fun invoke(id: Int, entry: DebugEntry.UserBehavior): DebugItem.UserBehavior {
        // There is one branch per domain subtype and no else, so new subtypes must be added here.
        // Reset has no count and maps to an item built from the id alone.
        return when (entry) {
            is DebugEntry.UserBehavior.DisplayCount.Home -> DebugItem.UserBehavior.HomeDisplayCount(id, entry.count)
            is DebugEntry.UserBehavior.DisplayCount.Device -> DebugItem.UserBehavior.DeviceDisplayCount(id, entry.count)
            is DebugEntry.UserBehavior.DisplayCount.Profile -> DebugItem.UserBehavior.ProfileDisplayCount(id, entry.count)
            is DebugEntry.UserBehavior.DisplayCount.Network -> DebugItem.UserBehavior.NetworkDisplayCount(id, entry.count)
            is DebugEntry.UserBehavior.DisplayCount.More -> DebugItem.UserBehavior.MoreDisplayCount(id, entry.count)
            is DebugEntry.UserBehavior.DisplayCount.Reset -> DebugItem.UserBehavior.ResetDisplayCount(id)
        }
    }
}
