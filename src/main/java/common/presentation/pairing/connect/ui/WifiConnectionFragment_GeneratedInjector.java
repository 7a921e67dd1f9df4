package common.presentation.pairing.connect.ui;

// Type of the Hilt component that injects WifiConnectionFragment.
public interface WifiConnectionFragment_GeneratedInjector {
}
