/*
 * Empty type that this list fragment's component is cast to during attach; it declares nothing.
 */
package networkapp.presentation.vpn.server.user.list.ui;

public interface WireGuardUsersListFragment_GeneratedInjector {
}
