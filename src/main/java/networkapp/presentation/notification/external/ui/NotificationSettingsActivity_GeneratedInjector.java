package networkapp.presentation.notification.external.ui;

/**
 * Type the activity's component is cast to once its context is available; no members.
 */
public interface NotificationSettingsActivity_GeneratedInjector {
}
