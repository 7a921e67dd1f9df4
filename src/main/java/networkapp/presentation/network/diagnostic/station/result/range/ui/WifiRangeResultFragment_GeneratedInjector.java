/*
 * Empty interface that Hilt_WifiRangeResultFragment casts its component to when first attached.
 */
package networkapp.presentation.network.diagnostic.station.result.range.ui;

public interface WifiRangeResultFragment_GeneratedInjector {
}
