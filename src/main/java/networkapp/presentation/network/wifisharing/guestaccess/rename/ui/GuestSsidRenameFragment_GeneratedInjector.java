/*
 * Empty interface the rename fragment's component is cast to on attach.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.ui;

public interface GuestSsidRenameFragment_GeneratedInjector {
}
