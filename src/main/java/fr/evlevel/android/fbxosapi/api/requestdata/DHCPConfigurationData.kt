/*
 * Groups DHCP settings for a request; only the DNS list is non-null, though its entries may be
 * null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class DHCPConfigurationData(
    val enabled: Boolean?,
    val stickyAssign: Boolean?,
    val ipRangeStart: String?,
    val ipRangeEnd: String?,
    val alwaysBroadcast: Boolean?,
    val dns: List<String?>
)
