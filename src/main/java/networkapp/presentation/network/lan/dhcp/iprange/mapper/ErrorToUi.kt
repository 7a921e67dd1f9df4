/*
 * Turns an IP range input error into the string resource id that the screen shows for it.
 */
package networkapp.presentation.network.lan.dhcp.iprange.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.iprange.model.IpRangeInput

class ErrorToUi : (IpRangeInput.Errors.Error) -> Int {
    /**
     * The when has no else branch, so it must cover every Error value; adding one stops compiling
     * until it is mapped here.
     */
    override fun invoke(error: IpRangeInput.Errors.Error): Int = when (error) {
        IpRangeInput.Errors.Error.NOT_RANGE_END -> R.string.dhcp_ip_range_error_invalid_range
        IpRangeInput.Errors.Error.INVALID_SYNTAX -> R.string.dhcp_ip_range_error_invalid_ip
        IpRangeInput.Errors.Error.OUT_OF_NETWORK -> R.string.dhcp_ip_range_error_out_of_network
    }
}
