package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNIpReservations

import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnServerIpPool

internal class VpnServerIpReservationToDomain : (VPNIpReservations) -> VpnServerIpPool {

    private val reservationsMapper = WireGuardReservedIpToDomain()

    /**
     * Both pool bounds are required, so a missing start or end throws, while missing reservations
     * give an empty list.
     */
    override fun invoke(ipReservations: VPNIpReservations) = VpnServerIpPool(
        start = ipReservations.ipStart?.let { Ip.parse(ip = it) } ?: throw Exception("Start IP not found"),
        end = ipReservations.ipEnd?.let { Ip.parse(ip = it) } ?: throw Exception("End IP not found"),
        reservations = ipReservations.reservations?.map(reservationsMapper).orEmpty()
    )
}
