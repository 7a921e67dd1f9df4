/*
 * Converts a domain user-behavior debug entry into the matching presentation item and stamps it
 * with an id chosen by the caller. Each display-count entry carries its count across, while the
 * reset entry keeps only the id. That id later becomes the row's customIndex in the UI mapper.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.Device
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.Home
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.More
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.Network
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.Profile
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount.Reset
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserBehaviorItemMapper : (Int, DebugEntry.UserBehavior) -> DebugItem.UserBehavior {

    /**
     * Each domain subtype maps to exactly one item subtype. The when has no else branch, so a new
     * entry kind must be added here as well.
     */
    override fun invoke(id: Int, entry: DebugEntry.UserBehavior): DebugItem.UserBehavior {
        return when (entry) {
            is Home -> DebugItem.UserBehavior.HomeDisplayCount(id = id, count = entry.count)
            is Device -> DebugItem.UserBehavior.DeviceDisplayCount(id = id, count = entry.count)
            is Profile -> DebugItem.UserBehavior.ProfileDisplayCount(id = id, count = entry.count)
            is Network -> DebugItem.UserBehavior.NetworkDisplayCount(id = id, count = entry.count)
            is More -> DebugItem.UserBehavior.MoreDisplayCount(id = id, count = entry.count)
            is Reset -> DebugItem.UserBehavior.ResetDisplayCount(id = id)
        }
    }
}
