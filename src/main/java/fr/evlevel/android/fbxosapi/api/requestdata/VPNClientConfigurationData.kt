/*
 * Builds request payloads that describe a VPN client, one per tunnel kind. The companion factories
 * set the type tag and fill only the config field matching it, leaving the other two null. Create
 * factories send an empty id, while edit factories take the id of an existing entry. Every factory
 * leaves active null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.OpenVPNConfig
import fr.evlevel.android.fbxosapi.api.entity.PptpConfig
import fr.evlevel.android.fbxosapi.api.entity.VpnClientType
import fr.evlevel.android.fbxosapi.api.entity.WireguardConfig

/**
 * The three conf fields default to null, so a caller who names only the one for its type gets the
 * other two unset.
 */
class VPNClientConfigurationData(
    val id: String,
    val description: String?,
    val active: Boolean?,
    val type: VpnClientType,
    val confPptp: PptpConfig? = null,
    val confOpenvpn: OpenVPNConfig? = null,
    val confWireguard: WireguardConfig? = null
) {
    companion object {
        /**
         * Create variants require a non-null config and always send an empty id.
         */
        fun createOpenVpn(description: String?, conf: OpenVPNConfig) = VPNClientConfigurationData(
            id = "",
            description = description,
            active = null,
            type = VpnClientType.openvpn,
            confPptp = null,
            confOpenvpn = conf,
            confWireguard = null
        )


        fun createPptp(description: String?, conf: PptpConfig) = VPNClientConfigurationData(
            id = "",
            description = description,
            active = null,
            type = VpnClientType.pptp,
            confPptp = conf,
            confOpenvpn = null,
            confWireguard = null
        )

        fun createWireguard(description: String?, conf: WireguardConfig) = VPNClientConfigurationData(
            id = "",
            description = description,
            active = null,
            type = VpnClientType.wireguard,
            confWireguard = conf,
            confPptp = null,
            confOpenvpn = null
        )

        /**
         * Edit variants take the id of the entry being changed and accept a null config, so an
         * edit can carry no protocol block at all.
         */
        fun editOpenVpn(id: String, description: String?, conf: OpenVPNConfig?) = VPNClientConfigurationData(
            id = id,
            description = description,
            active = null,
            type = VpnClientType.openvpn,
            confPptp = null,
            confOpenvpn = conf,
            confWireguard = null
        )


        fun editPptp(id: String, description: String?, conf: PptpConfig?) = VPNClientConfigurationData(
            id = id,
            description = description,
            active = null,
            type = VpnClientType.pptp,
            confPptp = conf,
            confOpenvpn = null,
            confWireguard = null
        )

        fun editWireguard(id: String, description: String?, conf: WireguardConfig?) = VPNClientConfigurationData(
            id = id,
            description = description,
            active = null,
            type = VpnClientType.wireguard,
            confWireguard = conf,
            confPptp = null,
            confOpenvpn = null
        )
    }

}
