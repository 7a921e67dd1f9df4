/*
 * Maps domain radios to presentation form sorted by band. Radios that share a band are numbered
 * from 1 in their original list order, so two 5G radios get 1 and 2, while a radio alone in its
 * band gets a null bandIndex.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio as DomainRadio

class RadiosToPresentation : (List<DomainRadio>) -> List<RadioConfiguration> {
    override fun invoke(radios: List<DomainRadio>) = radios.sortedBy { it.band }
        .map {
            RadioToPresentation(it).copy(
                bandIndex = radios.filter { r ->
                    r.band == it.band
                }.takeIf { band -> band.size > 1 }?.indexOf(it)?.plus(1),
            )
        }
}
