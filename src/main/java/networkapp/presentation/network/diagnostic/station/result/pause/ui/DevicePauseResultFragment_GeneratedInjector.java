/*
 * Empty interface that Hilt_DevicePauseResultFragment casts its component to when first attached.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui;

public interface DevicePauseResultFragment_GeneratedInjector {
}
