/*
 * Turns a keep-alive config into UI flags. With no duration, nothing is shown or enabled. A valid
 * duration enables validation, and any other duration shows an error instead.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.mapper

import networkapp.presentation.vpn.server.user.configure.keepalive.model.WireGuardKeepAliveConfig
import networkapp.presentation.vpn.server.user.configure.keepalive.model.WireGuardKeepAliveValidityUi

class WireGuardKeepAliveConfigToValidityUiMapper : (WireGuardKeepAliveConfig) -> WireGuardKeepAliveValidityUi {
    override fun invoke(config: WireGuardKeepAliveConfig): WireGuardKeepAliveValidityUi {
        return when {
            // The null check comes first, so isValid is ignored until a duration exists.
            config.duration == null -> WireGuardKeepAliveValidityUi(
                showError = false, enableValidity = false,
            )

            config.isValid -> WireGuardKeepAliveValidityUi(
                showError = false, enableValidity = true,
            )

            else -> WireGuardKeepAliveValidityUi(
                showError = true, enableValidity = false
            )
        }
    }
}
