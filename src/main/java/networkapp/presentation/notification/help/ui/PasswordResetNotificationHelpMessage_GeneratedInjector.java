/*
 * Marker type the fragment component is cast to when the message dialog attaches.
 */
package networkapp.presentation.notification.help.ui;

public interface PasswordResetNotificationHelpMessage_GeneratedInjector {
}
