package networkapp.presentation.network.macfilter.picker.type.ui;

/**
 * Empty type that the fragment component is cast to during first attach.
 */
public interface MacFilterTypePicker_GeneratedInjector {
}
