package networkapp.presentation.message.multibox.ui;

/**
 * Empty marker type; the dialog's component is cast to it when attaching.
 */
public interface MultiboxNotificationsMessageDialog_GeneratedInjector {
}
