/*
 * Empty interface the component is cast to when this picker attaches.
 */
package networkapp.presentation.home.details.phone.filter.ui;

public interface PhoneCallFilterPicker_GeneratedInjector {
}
