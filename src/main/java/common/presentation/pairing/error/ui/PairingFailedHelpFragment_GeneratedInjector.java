package common.presentation.pairing.error.ui;

// Type of the Hilt component that injects PairingFailedHelpFragment.
public interface PairingFailedHelpFragment_GeneratedInjector {
}
