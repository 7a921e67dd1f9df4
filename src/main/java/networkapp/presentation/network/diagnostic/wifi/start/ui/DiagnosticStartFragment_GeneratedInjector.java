/*
 * Declares no members; Hilt_DiagnosticStartFragment casts its fragment component to this type when
 * attaching.
 */
package networkapp.presentation.network.diagnostic.wifi.start.ui;

public interface DiagnosticStartFragment_GeneratedInjector {
}
