package networkapp.presentation.network.diagnostic.type.ui;

/**
 * Marker type; onAttach casts this fragment's component to it and fails if the component does not
 * implement it.
 */
public interface DiagnosticTypeFragment_GeneratedInjector {
}
