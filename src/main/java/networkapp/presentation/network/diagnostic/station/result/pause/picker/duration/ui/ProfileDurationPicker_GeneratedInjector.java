/*
 * Empty interface that Hilt_ProfileDurationPicker casts its component to when first attached.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.ui;

public interface ProfileDurationPicker_GeneratedInjector {
}
