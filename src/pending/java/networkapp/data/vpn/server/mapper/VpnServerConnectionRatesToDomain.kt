package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNServerConnection

import networkapp.domain.vpn.server.model.VpnServerConnection

/**
 * Copies rate and byte counters field for field, with no unit conversion or defaulting.
 */
internal class VpnServerConnectionRatesToDomain : (VPNServerConnection) -> VpnServerConnection.Rates {

    override fun invoke(api: VPNServerConnection): VpnServerConnection.Rates =
        VpnServerConnection.Rates(
            rateUp = api.rateUp,
            rateDown = api.rateDown,
            bytesUp = api.bytesUp,
            bytesDown = api.bytesDown
        )
}
