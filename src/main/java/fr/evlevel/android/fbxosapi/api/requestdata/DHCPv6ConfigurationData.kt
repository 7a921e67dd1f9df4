/*
 * Groups DHCPv6 settings for a request, where every field is non-null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class DHCPv6ConfigurationData(
    val enabled: Boolean,
    val useCustomDns: Boolean,
    val dns: List<String>
) {

    /**
     * Builds the DNS list from exactly two servers, kept in the order dns1 then dns2.
     */
    constructor(
        enabled: Boolean,
        useCustomDns: Boolean,
        dns1: String,
        dns2: String,
    ) : this(enabled, useCustomDns, listOf(dns1, dns2))
}
