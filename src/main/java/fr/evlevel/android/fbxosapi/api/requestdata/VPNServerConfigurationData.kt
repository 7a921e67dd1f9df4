/*
 * Holds a VPN server settings request in which every field defaults to null, so a caller can fill
 * only the fields it sets. OpenVPN, PPTP and IPsec reuse the server entity's types.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.VPNServerConfiguration

data class VPNServerConfigurationData(
    val enabled: Boolean? = null,
    val port: Int? = null,
    val enableIpv4: Boolean? = null,
    val enableIpv6: Boolean? = null,
    val confOpenvpn: VPNServerConfiguration.OpenVPNConfiguration? = null,
    val confPptp: VPNServerConfiguration.PPTPConfiguration? = null,
    val confIpsec: VPNServerConfiguration.IPsecConfiguration? = null,
    val confWireguard: WireGuardConfiguration? = null,
) {

    /**
     * WireGuard has its own request type, holding only an optional MTU.
     */
    data class WireGuardConfiguration(
        val mtu: Int? = null
    )
}
