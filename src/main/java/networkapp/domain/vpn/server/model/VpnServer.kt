package networkapp.domain.vpn.server.model

/**
 * A VPN server of the box: its id (the server name), type, state and authenticated connection count.
 */
data class VpnServer(
    val id: String,
    val type: VpnServerType,
    val state: State,
    val connectionCount: Int
) {
    enum class State {
        STOPPED,
        STARTING,
        STARTED,
        STOPPING,
        ERROR,
        UNKNOWN
    }
}
