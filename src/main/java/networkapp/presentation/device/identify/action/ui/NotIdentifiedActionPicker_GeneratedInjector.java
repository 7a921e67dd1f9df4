package networkapp.presentation.device.identify.action.ui;

/**
 * Hilt entry point for {@link NotIdentifiedActionPicker}.
 */
public interface NotIdentifiedActionPicker_GeneratedInjector {
}
