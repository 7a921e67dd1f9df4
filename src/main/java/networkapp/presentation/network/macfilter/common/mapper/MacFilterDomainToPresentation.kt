/*
 * Converts a domain MAC filter into its presentation form, copying the enabled flag and matching
 * the type by enum constant name.
 */
package networkapp.presentation.network.macfilter.common.mapper

import networkapp.domain.common.model.MacFilter
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.model.MacFilter as PresentationMacFilter

class MacFilterDomainToPresentation : (MacFilter) -> PresentationMacFilter {
    override fun invoke(filter: MacFilter): PresentationMacFilter {
        // valueOf throws IllegalArgumentException when the domain type's name has no MacFilterType
        // constant of the same name.
        return PresentationMacFilter(
                isEnabled = filter.isEnabled,
                type = MacFilterType.valueOf(filter.type.name)
        )
    }
}
