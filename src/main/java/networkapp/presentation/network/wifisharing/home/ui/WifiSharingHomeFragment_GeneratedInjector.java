package networkapp.presentation.network.wifisharing.home.ui;

/**
 * Type the fragment's component is cast to on attach; it declares no members.
 */
public interface WifiSharingHomeFragment_GeneratedInjector {
}
