package networkapp.presentation.network.macfilter.mac.ui;

public interface MacFilterManualFragment_GeneratedInjector {
    /**
     * The object returned by generatedComponent() must implement this, or the cast in onAttach
     * throws.
     */
    void injectMacFilterManualFragment();
}
