/*
 * Collects a repeater's MAC addresses: the main MAC as the backhaul address, plus the BSSIDs of
 * its 2.4 GHz and 5 GHz fronthaul entries.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterToMacMapper : (DomainRepeater) -> Repeater.Mac {
    override fun invoke(model: DomainRepeater): Repeater.Mac {
        // find takes the first entry for a band, so later duplicates are ignored. A band with no
        // entry leaves its field null.
        val bssid24GHz = model.fronthaul.find { it.band == DomainRepeater.Band._2_4GHz }?.bssid
        val bssid5GHz = model.fronthaul.find { it.band == DomainRepeater.Band._5GHz }?.bssid
        return Repeater.Mac(
            backhaul = model.mainMacAddress,
            band24GHz = bssid24GHz,
            band5GHz = bssid5GHz
        )
    }
}
