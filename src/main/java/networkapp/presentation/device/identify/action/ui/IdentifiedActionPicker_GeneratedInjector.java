package networkapp.presentation.device.identify.action.ui;

/**
 * Hilt entry point for {@link IdentifiedActionPicker}.
 */
public interface IdentifiedActionPicker_GeneratedInjector {
}
