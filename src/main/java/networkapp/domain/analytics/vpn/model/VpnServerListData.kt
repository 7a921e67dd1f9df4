package networkapp.domain.analytics.vpn.model

/**
 * The VPN server's state as reported to analytics: status, user count and connection count.
 */
data class VpnServerListData(
    val status: Status,
    val userCount: Int,
    val connectionCount: Int
) {
    enum class Status(val value: String) {
        ACTIVE("active"),
        INACTIVE("inactive"),
        ERROR("error")
    }
}
