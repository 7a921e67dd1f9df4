/*
 * Closed set of help pages; each mapper's when must cover all three objects.
 */
package networkapp.presentation.vpn.server.help.model

sealed interface VpnServerAdvicePage {
    data object Security: VpnServerAdvicePage
    data object WireGuard: VpnServerAdvicePage
    data object Install: VpnServerAdvicePage
}
