/*
 * Empty interface that Hilt_OkResultFragment casts its component to when first attached.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui;

public interface OkResultFragment_GeneratedInjector {
}
