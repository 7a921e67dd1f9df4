package networkapp.presentation.home.details.repeater.picker.location.ui;

/**
 * Generated Hilt injector for RepeaterLocationPickerFragment.
 */
public interface RepeaterLocationPickerFragment_GeneratedInjector {
}
