/*
 * Converts a LAN host's access point into a domain access point tagged as the gateway.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost

import networkapp.domain.common.model.AccessPoint

class GatewayToDomainMapper : (LanHost.AccessPoint) -> AccessPoint {

    /**
     * The type is always GATEWAY, whatever the input; the other fields are copied or mapped.
     */
    override fun invoke(accessPoint: LanHost.AccessPoint) = AccessPoint(
        bandName = accessPoint.bandName,
        signal = accessPoint.signal,
        connectivity = accessPoint.connectivityType.map(),
        type = AccessPoint.Type.GATEWAY
    )
}
