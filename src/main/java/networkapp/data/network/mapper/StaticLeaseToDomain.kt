/*
 * Turns an API static DHCP lease into the domain lease, copying its fields and delegating the host
 * name and icon to a host-info mapper built from the given type table.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.StaticLease
import networkapp.domain.network.model.DhcpStaticLease

class StaticLeaseToDomain(types: Map<LanHost.Type?, LanHostType>) : (StaticLease) -> DhcpStaticLease {

    val hostMapper = StaticLeaseToHostInfo(types)

    override fun invoke(lease: StaticLease) = DhcpStaticLease(
        id = lease.id,
        ip = lease.ip,
        mac = lease.mac,
        hostInfo = hostMapper(lease),
        description = lease.comment
    )
}
