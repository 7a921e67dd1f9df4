/*
 * The three VPN client protocol kinds, each named in lowercase.
 */
package fr.evlevel.android.fbxosapi.api.entity

enum class VpnClientType {
    pptp,
    openvpn,
    wireguard
}
