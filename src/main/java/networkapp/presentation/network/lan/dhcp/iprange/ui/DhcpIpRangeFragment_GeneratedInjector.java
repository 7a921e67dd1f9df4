/*
 * Empty interface that the fragment base casts its Hilt component to on attach.
 */
package networkapp.presentation.network.lan.dhcp.iprange.ui;

public interface DhcpIpRangeFragment_GeneratedInjector {
}
