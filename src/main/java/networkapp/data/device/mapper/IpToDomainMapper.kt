/*
 * Wraps a repeater's IPv4 and IPv6 addresses in the domain IP type.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

import networkapp.domain.equipment.model.Repeater as DomainRepeater

object IpToDomainMapper : (Repeater.Ip?) -> DomainRepeater.Ip {

    /**
     * A null input gives an object with both addresses null rather than a null result.
     */
    override fun invoke(ip: Repeater.Ip?) = DomainRepeater.Ip(
            v4 = ip?.v4,
            v6 = ip?.v6
    )
}
