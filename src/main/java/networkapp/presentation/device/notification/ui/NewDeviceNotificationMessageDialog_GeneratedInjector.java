/*
 * Declares an empty public interface with no members, usable only as a type.
 */
package networkapp.presentation.device.notification.ui;

public interface NewDeviceNotificationMessageDialog_GeneratedInjector {
}
