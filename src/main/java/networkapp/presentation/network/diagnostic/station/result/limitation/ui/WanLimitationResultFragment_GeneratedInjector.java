package networkapp.presentation.network.diagnostic.station.result.limitation.ui;

/**
 * Empty; the fragment component must implement it for the onAttach cast.
 */
public interface WanLimitationResultFragment_GeneratedInjector {

}
