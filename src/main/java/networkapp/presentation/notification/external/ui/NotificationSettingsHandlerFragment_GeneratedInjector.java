package networkapp.presentation.notification.external.ui;

/**
 * Type the handler fragment's component is cast to on attach; no members.
 */
public interface NotificationSettingsHandlerFragment_GeneratedInjector {
}
