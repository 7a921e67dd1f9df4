/*
 * Writes per-category display counts into user behavior records and returns an updated copy,
 * leaving the given records unchanged.
 */
package networkapp.data.user.behavior.mapper

import networkapp.data.configuration.entity.UserBehaviorRecords
import networkapp.domain.user.model.UniverseCategory

class CategoriesDisplayedToUserRecordsMapper :
    (Map<UniverseCategory, Int?>, UserBehaviorRecords) -> UserBehaviorRecords {
    /**
     * A category that is absent or mapped to null keeps its stored count; for example, {HOME: 3}
     * changes only homeDisplayCount to 3.
     */
    override fun invoke(
        categories: Map<UniverseCategory, Int?>,
        records: UserBehaviorRecords
    ): UserBehaviorRecords =
        records.copy(
            homeDisplayCount = categories[UniverseCategory.HOME] ?: records.homeDisplayCount,
            deviceDisplayCount = categories[UniverseCategory.DEVICE] ?: records.deviceDisplayCount,
            profileDisplayCount = categories[UniverseCategory.PROFILE] ?: records.profileDisplayCount,
            networkDisplayCount = categories[UniverseCategory.NETWORK] ?: records.networkDisplayCount,
            moreDisplayCount = categories[UniverseCategory.MORE] ?: records.moreDisplayCount)
}
