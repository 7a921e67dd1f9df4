/*
 * Converts the API IP reservation entity into a domain pool, parsing both bounds and mapping every
 * reserved entry through WireGuardReservedIpToDomain.
 */
package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNIpReservations

import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnServerIpPool

internal class VpnServerIpReservationToDomain : (VPNIpReservations) -> VpnServerIpPool {

    private val reservationsMapper = WireGuardReservedIpToDomain()

    /**
     * A null start or end address throws instead of producing a pool, while a null reservation
     * list becomes an empty one.
     */
    override fun invoke(ipReservations: VPNIpReservations) = VpnServerIpPool(
        ipStart = ipReservations.ipStart?.let { Ip.parse(ipString = it) } ?: throw Exception("Start IP not found"),
        ipEnd = ipReservations.ipEnd?.let { Ip.parse(ipString = it) } ?: throw Exception("End IP not found"),
        reservations = ipReservations.reservations?.map(reservationsMapper).orEmpty()
    )
}
