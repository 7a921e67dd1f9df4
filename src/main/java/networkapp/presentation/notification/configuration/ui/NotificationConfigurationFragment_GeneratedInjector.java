package networkapp.presentation.notification.configuration.ui;

/**
 * Type the fragment's component is cast to on attach; it declares nothing.
 */
public interface NotificationConfigurationFragment_GeneratedInjector {
}
