/*
 * Empty interface that attach casts the list fragment's component to.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui;

public interface WifiGuestAccessListFragment_GeneratedInjector {
}
