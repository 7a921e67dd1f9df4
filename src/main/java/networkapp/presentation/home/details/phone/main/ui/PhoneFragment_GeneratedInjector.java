/*
 * Marker type that the component is cast to during attach.
 */
package networkapp.presentation.home.details.phone.main.ui;

public interface PhoneFragment_GeneratedInjector {
}
