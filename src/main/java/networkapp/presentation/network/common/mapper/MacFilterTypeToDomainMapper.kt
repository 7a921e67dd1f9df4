/*
 * Converts the presentation MAC filter type back into the domain enum, the reverse of
 * MacFilterToPresentationMapper.
 */
package networkapp.presentation.network.common.mapper

import networkapp.presentation.network.common.model.MacFilterType
import networkapp.domain.common.model.MacFilterType as DomainMacFilterType

class MacFilterTypeToDomainMapper : (MacFilterType) -> DomainMacFilterType {

    /**
     * The when has no else, so adding a presentation value breaks compilation until it is mapped
     * here.
     */
    override fun invoke(type: MacFilterType) = when (type) {
        MacFilterType.BLACKLIST -> DomainMacFilterType.BLACKLIST
        MacFilterType.WHITELIST -> DomainMacFilterType.WHITELIST
        MacFilterType.DISABLED -> DomainMacFilterType.DISABLED
    }
}
