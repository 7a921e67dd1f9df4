/*
 * Declares no members; Hilt_DiagnosticListFragment casts its fragment component to this type when
 * attaching.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui;

public interface DiagnosticListFragment_GeneratedInjector {
}
