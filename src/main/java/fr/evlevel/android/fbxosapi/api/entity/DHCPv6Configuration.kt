/*
 * Holds two DHCPv6 flags and a DNS list that may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class DHCPv6Configuration(
    val enabled: Boolean,
    val useCustomDns: Boolean,
    val dns: List<String>?,
)
