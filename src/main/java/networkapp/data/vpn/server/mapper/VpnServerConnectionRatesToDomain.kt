package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNServerConnection

import networkapp.domain.vpn.server.model.VpnServerConnection

/**
 * Copies the byte counters, received as download and sent as upload, with no unit conversion or defaulting.
 */
internal class VpnServerConnectionRatesToDomain : (VPNServerConnection) -> VpnServerConnection.Rates {

    override fun invoke(api: VPNServerConnection): VpnServerConnection.Rates =
        VpnServerConnection.Rates(
            download = api.rxBytes,
            upload = api.txBytes
        )
}
