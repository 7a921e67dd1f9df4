/*
 * Holds the fields that a DNS-SD browse callback reports for one found service.
 */
package common.data.network.dnssd.model

data class DnssdService(
    val flags: Int,
    val ifIndex: Int,
    val name: String,
    val regType: String,
    val domain: String,
)
