/*
 * Turns the category-highlight keys of persona records into a set of universe categories, mapping
 * each key through StringKeyToUniverseCategoryMapper.
 */
package networkapp.data.user.behavior.mapper

import networkapp.data.configuration.entity.UserPersonaRecords
import networkapp.domain.user.model.UniverseCategory

class UserPersonaRecordsToCategoryMapper : (UserPersonaRecords) -> Set<UniverseCategory?> {
    private val keyToTipMapper = StringKeyToUniverseCategoryMapper()

    /**
     * Keys that map to null are skipped and repeats collapse in first-seen order; for example,
     * keys a, b, a with b unknown give one element.
     */
    override fun invoke(records: UserPersonaRecords): Set<UniverseCategory?> =
        mutableListOf<UniverseCategory?>().apply {
            for (key in records.categoryHighlight) {
                keyToTipMapper(key)?.let {
                    add(it)
                }
            }
        }.toSet()
}
