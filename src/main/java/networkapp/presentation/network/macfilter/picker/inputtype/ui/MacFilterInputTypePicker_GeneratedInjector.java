package networkapp.presentation.network.macfilter.picker.inputtype.ui;

/**
 * Empty type that generatedComponent's result is cast to when the fragment is first attached.
 */
public interface MacFilterInputTypePicker_GeneratedInjector {
}
