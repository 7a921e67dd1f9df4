package networkapp.presentation.network.wifisharing.guestaccess.edit.ui;

/**
 * Empty interface that the guest access edit fragment's component object is cast to on first
 * attach.
 */
public interface WifiGuestAccessEditFragment_GeneratedInjector {
}
