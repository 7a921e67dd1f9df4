/*
 * Empty interface that the fragment's component is cast to on attach.
 */
package networkapp.presentation.network.diagnostic.station.start.ui;

public interface StationDiagnosticStartFragment_GeneratedInjector {
}
