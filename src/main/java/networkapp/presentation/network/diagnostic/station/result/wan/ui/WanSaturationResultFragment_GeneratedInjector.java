/*
 * Empty interface that the fragment's component is cast to on attach.
 */
package networkapp.presentation.network.diagnostic.station.result.wan.ui;

public interface WanSaturationResultFragment_GeneratedInjector {
}
