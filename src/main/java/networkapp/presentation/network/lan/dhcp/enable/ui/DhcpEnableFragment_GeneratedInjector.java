/*
 * Empty interface that the fragment base casts its Hilt component to on attach.
 */
package networkapp.presentation.network.lan.dhcp.enable.ui;

public interface DhcpEnableFragment_GeneratedInjector {
}
