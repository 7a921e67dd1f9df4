package common.presentation.pairing.help.wifi.boxscreen.ui;

// Type of the Hilt component that injects WifiHelpBoxScreenConfirmationFragment.
public interface WifiHelpBoxScreenConfirmationFragment_GeneratedInjector {
}
