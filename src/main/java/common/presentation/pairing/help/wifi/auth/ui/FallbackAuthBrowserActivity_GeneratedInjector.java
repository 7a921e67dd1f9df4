package common.presentation.pairing.help.wifi.auth.ui;

// Type of the Hilt component that injects FallbackAuthBrowserActivity.
public interface FallbackAuthBrowserActivity_GeneratedInjector {
}
