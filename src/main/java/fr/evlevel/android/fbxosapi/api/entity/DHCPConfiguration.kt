/*
 * Holds an IPv4 DHCP setup: flags, address range, DNS list, gateway and netmask.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class DHCPConfiguration(
    val enabled: Boolean,
    val stickyAssign: Boolean,
    val ipRangeStart: String,
    val ipRangeEnd: String,
    val alwaysBroadcast: Boolean,
    val dns: List<String>,
    val gateway: String,
    val netmask: String,
)
