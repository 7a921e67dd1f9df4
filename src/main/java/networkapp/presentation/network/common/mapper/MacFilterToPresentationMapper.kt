/*
 * Converts a domain MAC filter type into the presentation enum; as a stateless object it can be
 * passed wherever a plain function is expected.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.common.model.MacFilterType
import networkapp.presentation.network.common.model.MacFilterType as PresentationMacFilterType

object MacFilterToPresentationMapper : (MacFilterType) -> PresentationMacFilterType {

    /**
     * Only WHITELIST and BLACKLIST map by name, and every other domain value falls through to
     * DISABLED.
     */
    override fun invoke(type: MacFilterType) = when (type) {
        MacFilterType.WHITELIST -> PresentationMacFilterType.WHITELIST
        MacFilterType.BLACKLIST -> PresentationMacFilterType.BLACKLIST
        else -> PresentationMacFilterType.DISABLED
    }
}
