package networkapp.presentation.network.diagnostic.wifi.check.ui;

/**
 * Empty; the fragment component must implement it for the onAttach cast.
 */
public interface DiagnosticProcessingFragment_GeneratedInjector {

}
