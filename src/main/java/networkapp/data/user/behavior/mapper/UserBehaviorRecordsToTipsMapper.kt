/*
 * Turns a records object's consumed tip keys into a set of distinct Tip values.
 */
package networkapp.data.user.behavior.mapper

import networkapp.data.configuration.entity.UserBehaviorRecords
import networkapp.domain.user.model.Tip

class UserBehaviorRecordsToTipsMapper : (UserBehaviorRecords) -> Set<Tip> {
    val keyToTipMapper = StringKeyToTipMapper()
    override fun invoke(records: UserBehaviorRecords): Set<Tip> {
        // Keys that the mapper turns into null are dropped, and toSet collapses repeated keys into
        // one Tip.
        return records.tipsConsumed.mapNotNull { keyToTipMapper(it) }.toSet()
    }
}
