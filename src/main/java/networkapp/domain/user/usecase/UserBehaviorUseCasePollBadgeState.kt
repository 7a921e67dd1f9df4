/*
 * Exposes the highlighted categories for a box as a flow that reads the stored persona records
 * again on each periodic emission.
 */
package networkapp.domain.user.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import networkapp.data.user.behavior.mapper.StringKeyToUniverseCategoryMapper
import networkapp.domain.user.model.UniverseCategory

fun UserBehaviorUseCase.pollBadgeState(boxId: String): Flow<List<UniverseCategory>> =
    flow {
        periodicEmit(1000L) {
            pollBadgeStateCategories(boxId)
        }
    }

private fun UserBehaviorUseCase.pollBadgeStateCategories(boxId: String): List<UniverseCategory> {
    val userPersonalRecords = behaviorRepository.appPreferences.getUserPersonaRecords(boxId)
    val badgeStateCategoryMapper = StringKeyToUniverseCategoryMapper()
    // Keys the mapper turns into null are dropped. toSet keeps one entry per category in
    // first-seen order before the list is built.
    return userPersonalRecords.categoryHighlight
        .mapNotNull { categoryKey -> badgeStateCategoryMapper(categoryKey) }
        .toSet() // prevents duplicate
        .toList()
}
