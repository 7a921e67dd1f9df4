/*
 * Maps a DNS entry error to the string resource shown for it. The when has no else branch, so each
 * new Error value needs a branch here.
 */
package networkapp.presentation.network.lan.dhcp.dns.mapper

import fr.evlevel.network.R

import kotlin.jvm.functions.Function1

import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDns

class ErrorToUi : Function1<DhcpDns.Error, Int> {
    override fun invoke(error: DhcpDns.Error): Int {
        return when (error) {
            DhcpDns.Error.INVALID_SYNTAX -> R.string.dhcp_dns_server_error_invalid_ip
        }
    }
}
