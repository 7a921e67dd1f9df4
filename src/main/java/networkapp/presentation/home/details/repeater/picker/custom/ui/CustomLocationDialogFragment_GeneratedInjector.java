package networkapp.presentation.home.details.repeater.picker.custom.ui;

/**
 * Generated Hilt injector for CustomLocationDialogFragment.
 */
public interface CustomLocationDialogFragment_GeneratedInjector {
}
