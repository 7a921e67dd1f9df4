/*
 * Builds a lease's host info: the name only when the lease has a linked host, and an icon from
 * that host's type looked up in the table.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.StaticLease
import networkapp.data.device.mapper.LanHostTypeToDomain
import networkapp.domain.network.model.DhcpStaticLease

class StaticLeaseToHostInfo(val types: Map<LanHost.Type?, LanHostType>) : (StaticLease) -> DhcpStaticLease.HostInfo {

    val typeMapper = LanHostTypeToDomain()

    /**
     * With no host, the table lookup key is null.
     */
    override fun invoke(staticLease: StaticLease) =
        DhcpStaticLease.HostInfo(
            name = staticLease.hostname.takeIf { staticLease.host != null },
            iconUrl = typeMapper(types[staticLease.host?.hostType]).icon
        )
}
