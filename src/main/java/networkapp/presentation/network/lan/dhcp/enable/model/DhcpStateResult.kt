/*
 * Two outcomes, enabled or canceled, for a DHCP state change.
 */
package networkapp.presentation.network.lan.dhcp.enable.model

enum class DhcpStateResult {
    ENABLED,
    CANCELED
}
