/*
 * Immutable static lease with id, ip and mac strings, a HostInfo, and an optional description.
 */
package networkapp.domain.network.model

data class DhcpStaticLease(
        val id: String,
        val ip: String,
        val mac: String,
        val hostInfo: HostInfo,
        val description: String?
) {

    data class HostInfo(
        val name: String?,
        val iconUrl: String?
    )
}
