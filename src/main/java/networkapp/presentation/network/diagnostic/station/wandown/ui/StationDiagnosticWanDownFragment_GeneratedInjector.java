/*
 * Empty interface that the fragment's component is cast to on attach.
 */
package networkapp.presentation.network.diagnostic.station.wandown.ui;

public interface StationDiagnosticWanDownFragment_GeneratedInjector {
}
