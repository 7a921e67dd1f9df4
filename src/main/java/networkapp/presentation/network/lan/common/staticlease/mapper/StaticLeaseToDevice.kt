/*
 * Converts a domain DHCP static lease into the UI device summary, copying MAC and IP and taking
 * the name and icon URL from its host info.
 */
package networkapp.presentation.network.lan.common.staticlease.mapper

import networkapp.domain.network.model.DhcpStaticLease
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease

class StaticLeaseToDevice : (DhcpStaticLease) -> StaticLease.DeviceInfo {
    /**
     * Inside with, hostInfo resolves against the lease itself.
     */
    override fun invoke(staticLease: DhcpStaticLease) = with(staticLease) {
        StaticLease.DeviceInfo(
            name = hostInfo.name,
            mac = staticLease.mac,
            ip = staticLease.ip,
            iconUrl = hostInfo.iconUrl
        )
    }
}
