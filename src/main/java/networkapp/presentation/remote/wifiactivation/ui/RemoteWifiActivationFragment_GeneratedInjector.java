package networkapp.presentation.remote.wifiactivation.ui;

/** Hilt entry point for {@link RemoteWifiActivationFragment}; it declares no injected members. */
public interface RemoteWifiActivationFragment_GeneratedInjector {
}
