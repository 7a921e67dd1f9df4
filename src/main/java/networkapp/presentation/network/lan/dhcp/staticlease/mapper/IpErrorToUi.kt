/*
 * Maps each IP validation error to its message string resource. The when has no else branch, so
 * any new error value needs a mapping here before it compiles.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit

internal class IpErrorToUi : (StaticLeaseEdit.Errors.IpError) -> Int {

    override fun invoke(error: StaticLeaseEdit.Errors.IpError): Int {
        return when (error) {
            StaticLeaseEdit.Errors.IpError.INVALID_SYNTAX -> R.string.dhcp_static_lease_ip_error_syntax
            StaticLeaseEdit.Errors.IpError.OUT_OF_NETWORK -> R.string.dhcp_static_lease_ip_error_out_of_network
        }
    }
}
