/*
 * Holds the fields that a DNS-SD resolve callback reports for one service.
 */
package common.data.network.dnssd.model

data class DnssdResolvedService(
    val flags: Int,
    val ifIndex: Int,
    val hostName: String,
    val port: Int,
    val records: Map<String, String>
)
