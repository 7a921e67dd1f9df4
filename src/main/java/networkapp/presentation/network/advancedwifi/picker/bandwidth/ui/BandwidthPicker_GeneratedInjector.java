/*
 * Empty interface that the component obtained by Hilt_BandwidthPicker is cast to.
 */
package networkapp.presentation.network.advancedwifi.picker.bandwidth.ui;

public interface BandwidthPicker_GeneratedInjector {
}
