/*
 * Maps one layer-3 address entry of a LanHost. A reachable entry gives Reachable with its activity
 * data, and any other gives Unreachable with its last reachable time, both without unit
 * conversion. LanHostToDevice applies the same rules inline.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import kotlin.jvm.functions.Function1
import networkapp.domain.device.main.model.Device

class Level3ConnectivityToDomain : Function1<LanHost.L3Connectivity, Device.Level3Connectivity> {
    override fun invoke(l3Connect: LanHost.L3Connectivity): Device.Level3Connectivity {
        return Device.Level3Connectivity(
            address = l3Connect.addr,
            addressFormat = AddressFormatToDomain(l3Connect.af),
            status = if (l3Connect.reachable) {
                Device.ConnectivityStatus.Reachable(
                    isActive = l3Connect.active,
                    lastActivity = l3Connect.lastActivity
                )
            } else {
                Device.ConnectivityStatus.Unreachable(l3Connect.lastTimeReachable)
            }
        )
    }

    object AddressFormatToDomain :
        Function1<LanHost.L3Connectivity.AddressFormat, Device.Level3Connectivity.AddressFormat> {
        override fun invoke(af: LanHost.L3Connectivity.AddressFormat): Device.Level3Connectivity.AddressFormat {
            // Only ipv4 and ipv6 have domain values; every other format becomes UNKNOWN.
            return when (af) {
                LanHost.L3Connectivity.AddressFormat.ipv4 -> Device.Level3Connectivity.AddressFormat.IPV4
                LanHost.L3Connectivity.AddressFormat.ipv6 -> Device.Level3Connectivity.AddressFormat.IPV6
                else -> Device.Level3Connectivity.AddressFormat.UNKNOWN
            }
        }
    }
}
