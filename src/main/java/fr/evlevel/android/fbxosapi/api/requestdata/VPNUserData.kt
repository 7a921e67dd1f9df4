/*
 * Describes a VPN user: login and password, an optional IP reservation, a type, and nullable
 * WireGuard settings.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class VPNUserData(
    val login: String,
    val password: String,
    val ipReservation: String?,
    val confWireguard: WireGuardConfigData?,
    val type: Type
) {
    enum class Type {
        wireguard, standard
    }
    data class WireGuardConfigData(
        val keepalive: Int,
        val psk: Boolean
    ) {
        enum class Type {
            wireguard, standard
        }
    }
}
