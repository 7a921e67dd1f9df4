/*
 * Empty type that the fragment's component is cast to on attach; it declares nothing to inject.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.ui;

public interface WireGuardKeepAliveFragment_GeneratedInjector {
}
