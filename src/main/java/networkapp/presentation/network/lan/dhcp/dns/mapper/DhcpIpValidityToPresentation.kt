package networkapp.presentation.network.lan.dhcp.dns.mapper

import networkapp.domain.network.model.IpValidity
import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDns

/**
 * A DNS server is only checked for its syntax: a valid address gives no error, anything else an invalid-syntax
 * error (a DNS server may be outside the LAN).
 */
class DhcpIpValidityToPresentation : (IpValidity) -> DhcpDns.Error? {
    override fun invoke(validity: IpValidity): DhcpDns.Error? = when (validity) {
        IpValidity.VALID, IpValidity.OUT_OF_NETWORK -> null
        IpValidity.INVALID_SYNTAX -> DhcpDns.Error.INVALID_SYNTAX
    }
}
