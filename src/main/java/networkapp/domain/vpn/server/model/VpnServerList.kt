package networkapp.domain.vpn.server.model

/**
 * List of VPN servers.
 * @property servers : list of VPN servers
 * @property wireGuardConfiguration : servers and configuration for the Wireguard VPN
 * @property wireGuardUsers : list of users allowed to use the Wireguard VPN
 * */
data class VpnServerList(
    val servers: List<VpnServer>,
    val wireGuardConfiguration: VpnServerConfiguration,
    val wireGuardUsers: List<VpnServerUser>,
    val wireGuardOldestConnection: VpnServerConnection?
)
