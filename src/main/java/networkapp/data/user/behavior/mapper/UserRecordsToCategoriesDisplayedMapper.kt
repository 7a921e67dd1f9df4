/*
 * Reads the five per-category display counts from user behavior records into a map keyed by
 * UniverseCategory, the reverse of CategoriesDisplayedToUserRecordsMapper. Each count is taken as
 * stored; for example, homeDisplayCount 3 gives HOME to 3.
 */
package networkapp.data.user.behavior.mapper

import networkapp.data.configuration.entity.UserBehaviorRecords
import networkapp.domain.user.model.UniverseCategory

class UserRecordsToCategoriesDisplayedMapper : (UserBehaviorRecords) -> Map<UniverseCategory, Int> {
    /**
     * Every category is always a key.
     */
    override fun invoke(records: UserBehaviorRecords): Map<UniverseCategory, Int> =
        mapOf(
            UniverseCategory.HOME to records.homeDisplayCount,
            UniverseCategory.DEVICE to records.deviceDisplayCount,
            UniverseCategory.PROFILE to records.profileDisplayCount,
            UniverseCategory.NETWORK to records.networkDisplayCount,
            UniverseCategory.MORE to records.moreDisplayCount)
}
