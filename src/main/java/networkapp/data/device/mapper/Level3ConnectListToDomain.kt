/*
 * Maps a nullable list of API layer-3 connectivity entries to domain values, one per entry in the
 * same order, translating the address family and copying reachability and activity into a
 * ConnectivityStatus; null input yields an empty list.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import networkapp.domain.device.model.Device

class Level3ConnectListToDomain : (List<LanHost.L3Connectivity>?) -> List<Device.Level3Connectivity> {

    override fun invoke(l3Connectivities: List<LanHost.L3Connectivity>?): List<Device.Level3Connectivity> {
        return l3Connectivities?.map {
            Device.Level3Connectivity(
                it.addr,
                when (it.af) {
                    LanHost.L3Connectivity.AddressFormat.ipv4 -> Device.Level3Connectivity.AddressFormat.IPV4
                    LanHost.L3Connectivity.AddressFormat.ipv6 -> Device.Level3Connectivity.AddressFormat.IPV6
                    else -> Device.Level3Connectivity.AddressFormat.UNKNOWN
                },
                Device.ConnectivityStatus(it.reachable, it.lastTimeReachable, it.active, it.lastActivity)
            )
        } ?: emptyList()
    }
}
