/*
 * Pairs an optional keep-alive duration with a flag saying whether it is valid.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.model

data class WireGuardKeepAliveConfig(
    val duration: Int?,
    val isValid: Boolean,
)
