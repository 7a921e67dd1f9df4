/*
 * Lets the component inject the members of a PasswordFragment.
 */
package common.presentation.pairing.password.prompt.ui;

public interface PasswordFragment_GeneratedInjector {
  void injectPasswordFragment(PasswordFragment passwordFragment);
}
