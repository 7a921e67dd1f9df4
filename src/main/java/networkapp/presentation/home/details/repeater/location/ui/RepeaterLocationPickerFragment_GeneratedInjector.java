/*
 * Empty interface that Hilt_RepeaterLocationPickerFragment casts its component to when first
 * attached.
 */
package networkapp.presentation.home.details.repeater.location.ui;

public interface RepeaterLocationPickerFragment_GeneratedInjector {
}
