/*
 * Empty interface that onAttach casts the fragment's component to before injecting.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.ui;

public interface DhcpStaticLeaseFragment_GeneratedInjector {
}
