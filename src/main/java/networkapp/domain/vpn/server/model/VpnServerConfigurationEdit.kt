package networkapp.domain.vpn.server.model

/**
 * mtu defaults to null, so it can be left out when building an edit.
 */
class VpnServerConfigurationEdit {

    /** Supported options of the WireGuard server. */
    data class WireGuardConfiguration(
        val mtu: Int? = null
    )
}
