/*
 * Marker type that the component is cast to during attach.
 */
package networkapp.presentation.home.details.phone.message.ui;

public interface PhoneMessageFragment_GeneratedInjector {
}
