/*
 * Marker type that the component is cast to during attach.
 */
package networkapp.presentation.home.details.phone.permission.ui;

public interface ContactPermissionDialogFragment_GeneratedInjector {
}
