/*
 * Copies the domain IPv4 and IPv6 values into the presentation IP model. A null input gives a
 * model with both fields null, never a null result.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.repeater.details.model.Repeater

class IpToDomainMapper : (DomainRepeater.Ip?) -> Repeater.Ip {

    override fun invoke(ip: DomainRepeater.Ip?): Repeater.Ip {
        return Repeater.Ip(
            ipv4 = ip?.v4,
            ipv6 = ip?.v6
        )
    }
}
