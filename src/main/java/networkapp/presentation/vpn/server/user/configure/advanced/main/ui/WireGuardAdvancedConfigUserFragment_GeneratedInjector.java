/*
 * Empty marker type that the fragment's component is cast to on attach.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui;

public interface WireGuardAdvancedConfigUserFragment_GeneratedInjector {
}
