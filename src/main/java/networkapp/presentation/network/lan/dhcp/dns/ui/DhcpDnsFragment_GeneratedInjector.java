/*
 * Empty marker type; Hilt_DhcpDnsFragment casts its component to it on attach.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui;

public interface DhcpDnsFragment_GeneratedInjector {
}
