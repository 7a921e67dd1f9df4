/*
 * Describes a VPN user login; the IP reservation, type and WireGuard settings may all be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class VPNUser(
    val login: String,
    val ipReservation: String?,
    val passwordSet: Boolean,
    val type: Type?,
    val confWireguard: WireGuardConfiguration?
) {
    enum class Type {
        wireguard, standard
    }

    data class WireGuardConfiguration(
        val keepalive: Int,
        val psk: Boolean
    )
}
