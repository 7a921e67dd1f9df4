/*
 * Maps a MAC validation error to its message string resource. INVALID_SYNTAX is the only case, and
 * the when has no else branch.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit

internal class MacErrorToUi : (StaticLeaseEdit.Errors.MacError) -> Int {

    override fun invoke(error: StaticLeaseEdit.Errors.MacError): Int {
        return when (error) {
            StaticLeaseEdit.Errors.MacError.INVALID_SYNTAX -> R.string.dhcp_static_lease_mac_error_syntax
        }
    }
}
