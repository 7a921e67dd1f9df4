/*
 * Declares no members; Hilt_WifiDiagnosticWanDownFragment casts its fragment component to this
 * type when attaching.
 */
package networkapp.presentation.network.diagnostic.wifi.wandown.ui;

public interface WifiDiagnosticWanDownFragment_GeneratedInjector {
}
