package networkapp.presentation.network.diagnostic.wifi.resolve.ui;

/**
 * Empty; the fragment's component is cast to this type on attach.
 */
public interface DiagnosticApplyFixFragment_GeneratedInjector {
}
