/*
 * Immutable value carrying one flag, with data-class equality and copy.
 */
package networkapp.presentation.vpn.client.model

data class VpnClientConfiguration(
    val isFilesInstalled: Boolean,
)
