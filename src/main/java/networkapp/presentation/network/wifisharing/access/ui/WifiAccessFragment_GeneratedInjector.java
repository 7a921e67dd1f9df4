package networkapp.presentation.network.wifisharing.access.ui;

/**
 * Empty interface that the wifi access fragment's component object is cast to on first attach.
 */
public interface WifiAccessFragment_GeneratedInjector {
}
