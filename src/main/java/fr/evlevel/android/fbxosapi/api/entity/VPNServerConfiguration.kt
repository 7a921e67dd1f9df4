/*
 * Holds one VPN server's settings as plain data: shared port, address-range and IP-family fields,
 * plus one nullable block for each protocol. The id, type, address ranges and NAT and IKE ports
 * are var, so they can change after construction.
 */
package fr.evlevel.android.fbxosapi.api.entity

// VPN server configuration for each service type
data class VPNServerConfiguration(
    val enabled: Boolean,
    val port: Int?,
    val minPort: Int,
    val maxPort: Int,
    val enableIpv4: Boolean?,
    val enableIpv6: Boolean?,
    val confOpenvpn: OpenVPNConfiguration?,
    val confPptp: PPTPConfiguration?,
    val confIpsec: IPsecConfiguration?,
    val confWireguard: WireGuardConfiguration?,
    var id: String,
    var type: VPNServer.Type,
    var ipStart: String?,
    var ipEnd: String?,
    var ip6Start: String?,
    var ip6End: String?,
    var portNat: Int?,
    var portIke: Int?,
) {
    data class OpenVPNConfiguration(
        val cipher: Cipher,
        val disableFragment: Boolean?,
        val useTcp: Boolean?
    ) {
        /**
         * Constant names are lowercase, so name and valueOf use exactly these lowercase strings.
         */
        enum class Cipher {
            blowfish,
            aes128,
            aes256
        }
    }

    data class PPTPConfiguration(
        val mppe: PptpEncryptionMppe,
        val allowedAuth: PptpAllowedAuth?,
    )

    /**
     * ikeVersion is a plain Int with no range check here.
     */
    data class IPsecConfiguration(
        val ikeVersion: Int
    )

    data class WireGuardConfiguration(
        val mtu: Int
    )

}
