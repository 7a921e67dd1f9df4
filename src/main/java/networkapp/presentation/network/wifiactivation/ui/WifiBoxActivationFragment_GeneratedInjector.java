package networkapp.presentation.network.wifiactivation.ui;

/**
 * Empty type that inject casts the fragment component to on the first call.
 */
public interface WifiBoxActivationFragment_GeneratedInjector {
}
