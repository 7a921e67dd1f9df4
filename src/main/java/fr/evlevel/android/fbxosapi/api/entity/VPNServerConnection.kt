/*
 * One VPN server connection: byte counts, user, and nullable source and local addresses.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class VPNServerConnection(
    val id: String,
    val rxBytes: Long,
    val txBytes: Long,
    val authenticated: Boolean,
    val user: String,
    val vpn: String,
    val srcPort: Int,
    val srcIp: String?,
    val localIp: String?,
    val authTime: Long,
)
