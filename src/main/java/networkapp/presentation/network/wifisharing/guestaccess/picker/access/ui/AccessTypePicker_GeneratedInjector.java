/*
 * Empty interface the access-type picker's component is cast to on attach.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.ui;

public interface AccessTypePicker_GeneratedInjector {
}
