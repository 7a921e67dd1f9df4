/*
 * Empty marker type that the fragment's component is cast to on attach.
 */
package networkapp.presentation.vpn.server.list.ui;

public interface VpnServerListFragment_GeneratedInjector {
}
