/*
 * Empty type that the fragment component is cast to during attach; it has no members.
 */
package networkapp.presentation.vpn.server.user.configure.simple.ui;

public interface WireGuardConfigureUserFragment_GeneratedInjector {
}
