/*
 * Empty interface the component is cast to when this fragment attaches.
 */
package networkapp.presentation.home.details.phone.logs.ui;

public interface PhoneLogsFragment_GeneratedInjector {
}
