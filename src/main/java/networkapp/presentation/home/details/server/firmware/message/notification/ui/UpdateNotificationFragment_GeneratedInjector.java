/*
 * Empty marker interface that the update notification dialog's Hilt component must implement.
 */
package networkapp.presentation.home.details.server.firmware.message.notification.ui;

public interface UpdateNotificationFragment_GeneratedInjector {
}
