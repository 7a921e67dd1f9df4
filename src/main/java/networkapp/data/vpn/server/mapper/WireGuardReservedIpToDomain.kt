/*
 * Maps one API reservation entry to a domain reservation, copying the login and parsing the IP
 * only when present, so either field may stay null.
 */
package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNIpReservations

import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnServerIpPool

internal class WireGuardReservedIpToDomain : (VPNIpReservations.IpReservation) -> VpnServerIpPool.Reservation {

    override fun invoke(ipReservations: VPNIpReservations.IpReservation) = VpnServerIpPool.Reservation().apply {
        login = ipReservations.login
        ip = ipReservations.ip?.let { Ip.parse(ipString = it) }
    }
}
