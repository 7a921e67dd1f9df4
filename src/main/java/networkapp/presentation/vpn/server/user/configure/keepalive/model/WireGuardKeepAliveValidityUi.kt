/*
 * Flags telling the screen whether to show an error and enable validation.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.model

data class WireGuardKeepAliveValidityUi(val showError: Boolean, val enableValidity: Boolean)
