/*
 * Describes one VPN client entry, with a nullable config slot for each of PPTP, OpenVPN and
 * WireGuard.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class VPNClientConfiguration(
    val id: String,
    val description: String?,
    val active: Boolean,
    val type: VpnClientType,
    val confPptp: PptpConfig?,
    val confOpenvpn: OpenVPNConfig?,
    val confWireguard: WireguardConfig?
)
