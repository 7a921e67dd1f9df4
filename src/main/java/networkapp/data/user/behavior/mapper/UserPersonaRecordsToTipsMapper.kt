/*
 * Turns the tip-subscription keys of persona records into a set of tips through
 * StringKeyToTipMapper.
 */
package networkapp.data.user.behavior.mapper

import networkapp.data.configuration.entity.UserPersonaRecords
import networkapp.domain.user.model.Tip

class UserPersonaRecordsToTipsMapper : (UserPersonaRecords) -> Set<Tip?> {
    private val keyToTipMapper = StringKeyToTipMapper()

    /**
     * Unmapped keys are dropped and duplicates collapse, so an empty subscription list yields an
     * empty set.
     */
    override fun invoke(records: UserPersonaRecords): Set<Tip?> =
        mutableListOf<Tip?>().apply {
            for (key in records.tipsSubscriptions) {
                keyToTipMapper(key)?.let {
                    add(it)
                }
            }
        }.toSet()
}
