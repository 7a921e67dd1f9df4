/*
 * Marker interface for the dialog's generated component; it declares no methods.
 */
package networkapp.presentation.home.details.server.firmware.message.multibox.ui;

public interface MultiboxNotificationsMessageDialog_GeneratedInjector {
}
