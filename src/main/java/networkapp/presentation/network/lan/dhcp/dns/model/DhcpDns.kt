/*
 * Holds DNS server strings and an optional map from integer keys to syntax errors.
 */
package networkapp.presentation.network.lan.dhcp.dns.model

data class DhcpDns(
    val dnsServers: List<String>,
    val errors: Map<Int, Error>?
) {
    enum class Error {
        INVALID_SYNTAX
    }
}
