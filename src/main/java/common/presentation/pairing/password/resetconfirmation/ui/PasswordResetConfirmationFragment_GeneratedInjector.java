/*
 * Lets the component inject the members of a PasswordResetConfirmationFragment.
 */
package common.presentation.pairing.password.resetconfirmation.ui;

public interface PasswordResetConfirmationFragment_GeneratedInjector {
  void injectPasswordResetConfirmationFragment(PasswordResetConfirmationFragment passwordResetConfirmationFragment);
}
