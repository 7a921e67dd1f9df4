/*
 * Empty interface; the component need only implement it.
 */
package common.presentation.pairing.password.reset.ui;

public interface PasswordResetFragment_GeneratedInjector {
}
