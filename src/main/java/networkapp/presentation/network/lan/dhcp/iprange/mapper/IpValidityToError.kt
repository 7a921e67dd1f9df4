/*
 * Converts a domain IpValidity result into the input error to show for it, or null.
 */
package networkapp.presentation.network.lan.dhcp.iprange.mapper

import networkapp.domain.network.model.IpValidity
import networkapp.presentation.network.lan.dhcp.iprange.model.IpRangeInput

class IpValidityToError : (IpValidity) -> IpRangeInput.Errors.Error? {
    override fun invoke(validity: IpValidity): IpRangeInput.Errors.Error? = when (validity) {
        // VALID maps to null, which stands for no error on the field.
        IpValidity.VALID -> null
        IpValidity.INVALID_SYNTAX -> IpRangeInput.Errors.Error.INVALID_SYNTAX
        IpValidity.OUT_OF_NETWORK -> IpRangeInput.Errors.Error.OUT_OF_NETWORK
    }
}
