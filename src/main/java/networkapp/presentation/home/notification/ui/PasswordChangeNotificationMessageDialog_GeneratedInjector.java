package networkapp.presentation.home.notification.ui;

/**
 * Interface with no members, used only as the cast target.
 */
public interface PasswordChangeNotificationMessageDialog_GeneratedInjector {
}
