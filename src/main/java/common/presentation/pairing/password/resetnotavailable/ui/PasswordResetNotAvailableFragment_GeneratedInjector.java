/*
 * Marker type the component is cast to when this fragment attaches.
 */
package common.presentation.pairing.password.resetnotavailable.ui;

public interface PasswordResetNotAvailableFragment_GeneratedInjector {
}
