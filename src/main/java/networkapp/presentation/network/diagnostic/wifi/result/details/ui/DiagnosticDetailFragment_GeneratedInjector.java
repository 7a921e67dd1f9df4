/*
 * Declares no members; Hilt_DiagnosticDetailFragment casts its fragment component to this type
 * when attaching.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui;

public interface DiagnosticDetailFragment_GeneratedInjector {
}
